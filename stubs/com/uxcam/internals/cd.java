// Stand-in for UXCam's frame buffer (cd): the bitmap a pixel copy fills.
package com.uxcam.internals;

import android.graphics.Bitmap;

/**
 * A frame buffer.
 */
public final class cd {
    public Bitmap bitmap;
}
