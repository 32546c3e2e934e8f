// Stand-in for the image-loading library (Glide, under the names the app uses): its entry point,
// which hands out a request factory for a context.
package imageloader;

import android.content.Context;

import imagerequest.ImageRequestFactory;

/**
 * The image loader: from(context) gives the factory whose load(..) builds a request.
 */
public class ImageLoaders {
    public static final ImageLoaders instance = new ImageLoaders();

    protected ImageLoaders() {
    }

    public ImageRequestFactory from(Context context) {
        // A new factory each call; Glide reuses one per activity.
        return new ImageRequestFactory(context);
    }

    /** The same as from(context), under the name the home screen calls. */
    public ImageRequestFactory get(Context context) {
        return from(context);
    }
}
