// Stand-in for the media player's audio track list: its "auto" row lets the player pick the audio
// track again.
package com.google.android.exoplayer2.ui;

/**
 * The audio track list of a control view's settings.
 */
public final class A_2 {
    public final StyledPlayerControlView c;

    public A_2(StyledPlayerControlView c) {
        this.c = c;
    }
}
