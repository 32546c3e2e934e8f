// Stand-in for the image-loading library (Glide), under the name the home screen uses: it is
// imageloader.ImageLoaders (ImageLoader.instance is that loader).
package imageloading;

import imageloader.ImageLoaders;

/**
 * The image loader under another name; it adds nothing.
 */
public final class ImageLoader extends ImageLoaders {
    private ImageLoader() {
    }
}
