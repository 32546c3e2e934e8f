// Stand-in for ExoPlayer's DefaultTimeBar: d(b) ends scrubbing.
package com.google.android.exoplayer2.ui;

/**
 * The player's time bar.
 */
public final class DefaultTimeBar {
    public static int U;
    public boolean scrubbing;

    public void d(boolean cancelled) {
        scrubbing = false;
    }
}
