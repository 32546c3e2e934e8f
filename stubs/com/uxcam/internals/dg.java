// Stand-in for UXCam's gesture flusher (dg): b(fl) flushes the recorder's pending gestures.
package com.uxcam.internals;

/**
 * Flushes a gesture recorder.
 */
public final class dg {
    private dg() {
    }

    public static void b(fl recorder) {
        recorder.pending.clear();
    }
}
