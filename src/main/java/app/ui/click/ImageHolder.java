/*
 * Keeps the image view that a background bitmap load puts its result into.
 */
package app.ui.click;

import android.widget.ImageView;

/**
 * Holds the image view that a bitmap loaded in the background is put into.
 */
public final class ImageHolder {
    /**
     * Not final, so the target view can be swapped.
     */
    public ImageView imageView;

    public ImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
