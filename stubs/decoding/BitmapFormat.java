// Stand-in for the image-loading library's (Glide's) decode format, under this name: the pixel
// format a bitmap request decodes to.
package decoding;

import android.graphics.Bitmap;

/**
 * A decode format: ARGB_8888 preferred, or RGB_565 to save memory.
 */
public enum BitmapFormat {
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888),
    PREFER_RGB_565(Bitmap.Config.RGB_565);

    /**
     * Each format is one fixed config here, while Glide treats RGB_565 only as a preference and
     * keeps ARGB_8888 for images with transparency.
     */
    public final Bitmap.Config config;

    BitmapFormat(Bitmap.Config config) {
        this.config = config;
    }
}
