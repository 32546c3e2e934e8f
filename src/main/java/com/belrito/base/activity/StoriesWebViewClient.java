/*
 * Chooses, by mode, whether a web view follows a tapped link itself or hands it to the product
 * screen.
 */
package com.belrito.base.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view's client. Mode 0, the stories web view: the stories page's own links load in the
 * view. Mode 1, a product's description: a tapped link opens through the product screen's
 * openLink.
 */
public final class StoriesWebViewClient extends WebViewClient {
    public final int mode;

    public StoriesWebViewClient(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Mode 1 needs the web view to have been created with a BaseProductDetailActivity as its
        // context. Returning true stops the view from loading the link itself.
        if (mode == 1) {
            ((BaseProductDetailActivity) view.getContext()).openLink(request.getUrl());
            return true;
        }
        // Every other mode returns false, so the web view loads the URL in place.
        return false;
    }
}
