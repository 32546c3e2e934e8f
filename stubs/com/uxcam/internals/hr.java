// Stand-in for an internal task of the UXCam session-recording SDK, run by StartupTask(2): here it
// only counts its runs.
package com.uxcam.internals;

import android.app.Activity;

/**
 * A UXCam internal task.
 */
public final class hr {
    /** How many times a() has run. */
    public static int runs;

    private hr() {
    }

    public static void a() {
        runs++;
    }

    /** Runs the task for a screen; the screen and flag are kept. */
    public static void a(Activity activity, boolean flag) {
        runs++;
        lastActivity = activity;
        lastFlag = flag;
    }

    public static Activity lastActivity;
    public static boolean lastFlag;
}
