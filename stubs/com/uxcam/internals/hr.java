// Stand-in for an internal task of the UXCam session-recording SDK, run by StartupTask(2): here it
// only counts its runs.
package com.uxcam.internals;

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
}
