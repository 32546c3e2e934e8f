// Stand-in for an internal of the UXCam session-recording SDK: the callback that receives a
// screenshot once it is taken.
package com.uxcam.internals;

import android.graphics.Bitmap;

/**
 * Receives a screenshot.
 */
public interface ej {
    void a(Bitmap bitmap);
}
