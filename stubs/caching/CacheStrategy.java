// Stand-in for the image-loading library's (Glide's) cache strategy: whether a loaded image is
// kept for the next request of the same URL.
package caching;

/**
 * How a request keeps what it loads: SOURCE (the image as loaded) or ALL (it and what is shown).
 * Either one keeps the image in memory; a request without one keeps nothing.
 */
public class CacheStrategy {
    public static final CacheStrategy ALL = new CacheStrategy();
    public static final CacheStrategy SOURCE = new CacheStrategy();

    protected CacheStrategy() {
    }
}
