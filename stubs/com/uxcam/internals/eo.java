// Stand-in for UXCam's capture listener (eo): told the result of a frame capture.
package com.uxcam.internals;

/**
 * Told each capture's result code.
 */
public interface eo {
    void a(cd frame, int result);
}
