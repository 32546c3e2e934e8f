/*
 * Receives the stories page URL from a service call and loads it in the stories web view, or hides
 * the view when the call failed.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.view.View;

import com.belrito.base.service.ResultCallback;
import com.belrito.base.view.TouchyWebView;

/**
 * The stories page's URL, once it answers (result[0]): loaded in the stories web view, on the main
 * thread; when it can't be reached the view is hidden.
 */
public final class StoriesUrlCallback implements ResultCallback {
    public final Activity activity;
    public final String productId;
    public final TouchyWebView webView;
    public final int mode;

    public StoriesUrlCallback(Activity activity, String productId, TouchyWebView webView, int mode) {
        this.activity = activity;
        this.productId = productId;
        this.webView = webView;
        this.mode = mode;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // All of this runs on the activity's UI thread, where the WebView must be used, whatever
        // thread delivered the result.
        activity.runOnUiThread(() -> {
            if (success) {
                // On success, result[0] must be the URL string.
                webView.loadUrl((String) result[0]);
            } else {
                // GONE also removes the view's space from the layout.
                webView.setVisibility(View.GONE);
            }
        });
    }
}
