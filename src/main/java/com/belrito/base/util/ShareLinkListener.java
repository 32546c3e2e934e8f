/*
 * Builds a plain-text send chooser for a product once the invite helper answers. Both the success
 * and the error callback end in share, which differs only in the link it gets, so the shared text
 * always starts with the product's name.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.content.Intent;

import com.appsflyer.share.ShareInviteHelper;
import com.belrito.R;
import com.belrito.base.model.Product;

/**
 * The AppsFlyer invite link made for a shared product: the product's name and that link are
 * shared; when no link could be made, the product's own share link goes instead.
 */
public final class ShareLinkListener implements ShareInviteHelper.ResponseListener {
    public final Product product;
    public final Activity activity;

    public ShareLinkListener(Product product, Activity activity) {
        this.product = product;
        this.activity = activity;
    }

    @Override
    public void onResponse(String link) {
        share(link);
    }

    @Override
    public void onResponseError(String error) {
        // Any error from the helper falls back to the product's stored link, so the user still
        // gets a chooser.
        share(product.getShareLink());
    }

    private void share(String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, product.getName() + "\n" + link);
        intent.setType("text/plain");
        // The chooser is started through runOnUiThread, so it opens on the UI thread whichever
        // thread the helper answers on.
        activity.runOnUiThread(() -> activity.startActivity(
                Intent.createChooser(intent, activity.getString(R.string.preview_button_title_tap_to_share))));
    }
}
