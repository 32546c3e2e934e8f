// Stand-in for the image-loading library's (Glide's) request manager: builds the requests for
// one context.
package imagerequest;

import android.content.Context;

/**
 * Builds image requests: from a URL, or from a drawable resource.
 */
public final class ImageRequestFactory {
    private final Context context;

    public ImageRequestFactory(Context context) {
        this.context = context;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url, 0);
    }

    public ImageRequest load(Integer drawableRes) {
        return new ImageRequest(context, null, drawableRes);
    }
}
