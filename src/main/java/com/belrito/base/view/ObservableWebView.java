/*
 * A WebView subclass with only the XML-inflation constructor, so it behaves like a plain WebView.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view for the pages it embeds (the stories feed).
 */
public final class ObservableWebView extends WebView {
    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
