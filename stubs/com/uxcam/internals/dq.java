// Stand-in for an internal of the UXCam session-recording SDK (map screenshot capture): keeps the snapshots it is handed.
package com.uxcam.internals;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Map screenshot capture.
 */
public final class dq {
    private dq() {
    }

    /** Receives one map snapshot. */
    public static final class aa {
        public final List<Bitmap> snapshots = new CopyOnWriteArrayList<>();

        public void a(Bitmap bitmap) {
            snapshots.add(bitmap);
        }
    }
}
