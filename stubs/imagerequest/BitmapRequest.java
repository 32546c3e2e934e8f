// Stand-in for the image-loading library's (Glide's) bitmap request builder: loads an image from
// its URL off the main thread, decodes it in the chosen format and hands it to a target on the
// main thread (or reports the failure, as every network load does here).
package imagerequest;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import caching.CacheStrategy;
import decoding.BitmapFormat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One bitmap request: its URL, decode format and cache strategy.
 */
public final class BitmapRequest {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Never read: this request neither reads nor fills a cache, unlike Glide's.
     */
    public CacheStrategy cacheStrategy;
    private final String url;
    private BitmapFormat format = BitmapFormat.PREFER_ARGB_8888;

    BitmapRequest(String url) {
        this.url = url;
    }

    public BitmapRequest format(BitmapFormat format) {
        this.format = format;
        return this;
    }

    public void into(BitmapTarget target) {
        LOADER.execute(() -> {
            Bitmap bitmap = url == null ? null : ImageRequest.decode(url);
            // The bitmap is copied to the format's config, which Glide only prefers.
            Bitmap result = bitmap == null || bitmap.getConfig() == format.config
                    ? bitmap : bitmap.copy(format.config, false);
            MAIN.post(() -> {
                if (result == null) {
                    target.onLoadFailed();
                } else {
                    target.onResourceReady(result);
                }
            });
        });
    }
}
