package com.belrito.base.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The stories web view's client: the stories page's own links load in the view.
 */
public final class StoriesWebViewClient extends WebViewClient {
    public final int mode;

    public StoriesWebViewClient(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
