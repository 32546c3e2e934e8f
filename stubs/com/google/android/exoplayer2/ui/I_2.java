// Stand-in for the media player's text track list: its "none" row turns subtitles off.
package com.google.android.exoplayer2.ui;

/**
 * The text track list of a control view's settings.
 */
public final class I_2 {
    public final StyledPlayerControlView c;

    public I_2(StyledPlayerControlView c) {
        this.c = c;
    }
}
