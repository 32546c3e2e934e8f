// Stand-in for the image-loading library's (Glide's) cache strategy, under the name the home
// screen uses: it is caching.CacheStrategy (CachePolicy.ALL is CacheStrategy.ALL).
package imagecache;

import caching.CacheStrategy;

/**
 * The cache strategy under another name; it adds nothing.
 */
public final class CachePolicy extends CacheStrategy {
    private CachePolicy() {
    }
}
