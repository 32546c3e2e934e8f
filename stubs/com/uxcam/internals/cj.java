// Stand-in for UXCam's internal task interface (cj): a() runs the task.
package com.uxcam.internals;

/**
 * A UXCam task.
 */
public interface cj {
    void a();
}
