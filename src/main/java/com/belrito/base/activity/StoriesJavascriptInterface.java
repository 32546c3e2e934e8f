/*
 * Exposed to the stories page's JavaScript: when the page calls openProductDetail, the product
 * screen opens for the given id, started from the context activity.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.belrito.base.util.AppUtils;
import com.belrito.base.view.TouchyWebView;

/**
 * The stories page's bridge to the app (window.Android): a product tapped in a story opens its
 * product screen.
 */
public final class StoriesJavascriptInterface {
    public final Activity activity;
    public final Activity context;
    public final TouchyWebView webView;

    public StoriesJavascriptInterface(Activity activity, Activity context, TouchyWebView webView) {
        this.activity = activity;
        this.context = context;
        this.webView = webView;
    }

    /** Opens the product with that storefront id. */
    @JavascriptInterface
    public void openProductDetail(String productId) {
        // JavaScript interface methods are called on a WebView background thread, so the intent is
        // built and started on the activity's UI thread.
        activity.runOnUiThread(() -> {
            // The product screen's class is looked up under the key "productDetail", so which
            // screen opens depends on that lookup.
            Intent intent = new Intent(context, AppUtils.getActivityClass("productDetail", true));
            intent.putExtra("productId", productId);
            // The id list holds only this one product.
            intent.putExtra("productIdList", new String[] {productId});
            context.startActivity(intent);
        });
    }
}
