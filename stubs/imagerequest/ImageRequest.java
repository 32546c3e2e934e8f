// Stand-in for the image-loading library's (Glide's) request builder: loads an image from its URL
// off the main thread and shows it in an ImageView, with the placeholder meanwhile and the error
// drawable when the load fails (as every network load does here).
package imagerequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import caching.CacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. A view shows only the last request put into it: a load that ends after the
 * view was given another request is dropped. A drawable resource is shown at once.
 */
public final class ImageRequest {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Loaded images by URL, kept for requests that have a cache strategy. */
    private static final Map<String, Bitmap> CACHE = new ConcurrentHashMap<>();
    /** The last request put into each view (main thread only). */
    private static final Map<ImageView, ImageRequest> TARGETS = new WeakHashMap<>();

    public int placeholderResId;
    public int errorResId;
    public CacheStrategy cacheStrategy;
    private final Context context;
    private final String url;
    private final int drawableRes;
    private ImageView.ScaleType scaleType;

    ImageRequest(Context context, String url, int drawableRes) {
        this.context = context;
        this.url = url;
        this.drawableRes = drawableRes;
    }

    /** The image fills the view, cropped at its centre. */
    public void centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
    }

    /** The image fits inside the view, centred. */
    public void prepare() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
    }

    /** The same as prepare(), under the name the product page calls. */
    public void applyOptions() {
        prepare();
    }

    /** The request, for a decoded bitmap handed to a target instead of a view. */
    public BitmapRequest asBitmap() {
        return new BitmapRequest(url);
    }

    public void into(ImageView view) {
        TARGETS.put(view, this);
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        // A null URL from load(String) clears the view, since its drawableRes is 0; Glide shows
        // the error drawable, or else the placeholder, when no fallback is set.
        if (url == null) {
            view.setImageDrawable(drawable(drawableRes));
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageDrawable(drawable(placeholderResId));
        LOADER.execute(() -> {
            Bitmap bitmap = decode(url);
            MAIN.post(() -> show(view, bitmap));
        });
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (TARGETS.get(view) != this) {
            return;
        }
        if (bitmap == null) {
            view.setImageDrawable(drawable(errorResId));
            return;
        }
        // Any cache strategy, whichever it is, keeps the bitmap, and the cache is never trimmed;
        // Glide's memory cache holds loads by default and evicts by size.
        if (cacheStrategy != null) {
            CACHE.put(url, bitmap);
        }
        view.setImageBitmap(bitmap);
    }

    private Drawable drawable(int id) {
        return id == 0 ? null : context.getDrawable(id);
    }

    /** The image at url, or null when it can't be read or decoded. */
    static Bitmap decode(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
