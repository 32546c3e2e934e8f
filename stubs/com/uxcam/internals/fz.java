// Stand-in for an internal of the UXCam session-recording SDK: the options of a screenshot (the
// scale it is drawn at).
package com.uxcam.internals;

/**
 * How a screenshot is taken.
 */
public final class fz {
    public final float scale;

    public fz(float scale) {
        this.scale = scale;
    }
}
