// Stand-in for the Facebook SDK's ImageRequest/ImageResponse pair (shrunk into one class): the request it answers, the error, the cache flag and the bitmap.
package imaging;

import android.graphics.Bitmap;

/** One image download result. */
public final class ImageResult {
    public final ImageResult request;
    public final Exception error;
    public final boolean isCachedRedirect;
    public final Bitmap bitmap;

    public ImageResult(ImageResult request, Exception error, boolean isCachedRedirect, Bitmap bitmap) {
        this.request = request;
        this.error = error;
        this.isCachedRedirect = isCachedRedirect;
        this.bitmap = bitmap;
    }
}
