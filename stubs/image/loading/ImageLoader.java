// Stand-in for the image-loading library's (Glide's) entry point, under the name the share action
// uses: with(context) is Glide.with, the request factory for that context.
package image.loading;

import android.content.Context;

import imagerequest.ImageRequestFactory;

/**
 * The image loader: with(context) gives the factory whose load(url) builds a request.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * A new factory each call; Glide reuses one per activity.
     */
    public static ImageRequestFactory with(Context context) {
        return new ImageRequestFactory(context);
    }
}
