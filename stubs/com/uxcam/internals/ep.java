// Stand-in for UXCam's pixel-copy capture handler (ep): hands each copy's result to its listener.
package com.uxcam.internals;

/**
 * Forwards a pixel copy's frame and result code to the capture listener.
 */
public final class ep {
    public int lastResult = -1;

    public static void a(ep handler, cd frame, eo listener, int result) {
        handler.lastResult = result;
        listener.a(frame, result);
    }
}
