/*
 * Acts as the image loader's target for sharing a product. Whichever of onResourceReady or
 * onLoadFailed the loader calls, a send intent carrying the product name and link is built and
 * opened through a chooser. On success the bitmap is first inserted into the device's media store,
 * and its content URI is attached to the intent.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.belrito.R;
import com.belrito.base.model.Product;

import imagerequest.BitmapTarget;

/**
 * Shares a product with its image: once the image is loaded it goes with the product's name and
 * link ("name\nlink"); when it can't be loaded, the text goes alone.
 */
public final class ShareImageTarget implements BitmapTarget {
    public final Product product;
    public final String link;
    public final Activity activity;

    public ShareImageTarget(Product product, String link, Activity activity) {
        this.product = product;
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, product.getName(), null);
        Intent intent = shareIntent();
        // insertImage returns null when the insert fails. The intent then stays text/plain with no
        // stream, so the share still goes out as text.
        if (path != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            intent.setType("image/*");
        }
        share(intent);
    }

    @Override
    public void onLoadFailed() {
        share(shareIntent());
    }

    private Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The name and link are joined by a newline; a null link appends the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, product.getName() + "\n" + link);
        intent.setType("text/plain");
        return intent;
    }

    private void share(Intent intent) {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.preview_button_title_tap_to_share)));
    }
}
