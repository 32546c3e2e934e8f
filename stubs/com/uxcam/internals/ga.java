// Stand-in for an internal of the UXCam session-recording SDK (its screenshot taker): here it
// draws the given views, one over the other, into one bitmap at the options' scale and hands it to
// the callback.
package com.uxcam.internals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

/**
 * Takes screenshots of views.
 */
public final class ga {
    /** Draws the views (the first one sets the size) into one bitmap and hands it to the callback. */
    public static void a(ga taker, List<?> views, fz options, ej callback) {
        View first = (View) views.get(0);
        int width = Math.max(1, Math.round(first.getWidth() * options.scale));
        int height = Math.max(1, Math.round(first.getHeight() * options.scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(options.scale, options.scale);
        for (Object view : views) {
            ((View) view).draw(canvas);
        }
        callback.a(bitmap);
    }
}
