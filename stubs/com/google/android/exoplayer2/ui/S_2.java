// Stand-in for the media player's playback speed row: a tap sets the player's speed, shows it in
// the main settings row and closes the settings window.
package com.google.android.exoplayer2.ui;

import android.view.View;

/**
 * One playback speed of a control view's settings.
 */
public final class S_2 {
    public final StyledPlayerControlView c;
    public final float speed;

    public S_2(StyledPlayerControlView c, float speed) {
        this.c = c;
        this.speed = speed;
    }

    /** The row was tapped. */
    public static void a(S_2 row, View view) {
        // Set even for the current speed, which ExoPlayer skips.
        row.c.m0.setPlaybackSpeed(row.speed);
        row.c.f.b[0] = row.speed + "x";
        row.c.k.dismiss();
    }
}
