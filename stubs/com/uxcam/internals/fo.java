// Stand-in for UXCam's screenshot store (fo): keeps the screenshots handed to it by frame index.
package com.uxcam.internals;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the screenshots handed to it, by frame index.
 */
public final class fo {
    public static final Map<Integer, Bitmap> frames = new LinkedHashMap<>();

    private fo() {
    }

    public static void a(int index, Bitmap bitmap) {
        frames.put(index, bitmap);
    }

    /**
     * A screenshot task run on the recorder's thread.
     */
    public interface ab {
        void a();
    }
}
