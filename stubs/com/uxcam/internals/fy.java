// Stand-in for UXCam's frame options (fy).
package com.uxcam.internals;

/**
 * A frame's capture options.
 */
public final class fy {
}
