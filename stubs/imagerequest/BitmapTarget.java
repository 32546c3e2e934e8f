// Stand-in for the image-loading library's (Glide's) custom target: what a bitmap request hands
// its result to.
package imagerequest;

import android.graphics.Bitmap;

/**
 * Receives a bitmap request's result on the main thread: the bitmap, or the failure.
 */
public interface BitmapTarget {
    void onResourceReady(Bitmap bitmap);

    void onLoadFailed();
}
