package com.belrito.base.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.belrito.base.model.Product;
import com.belrito.base.service.ResultCallback;

import kotlin.jvm.internal.Ref;

/**
 * The product screen's info tabs, built once their pages are loaded (onComplete); and, made with
 * the two load flags, the answer to the id half's page fetch: that half is loaded, and when the tag
 * half is too, the tabs are built.
 */
public final class PageServicesCallback implements ResultCallback {
    private final BaseProductDetailActivity activity;
    private final Product product;
    private final WebView webView;
    private final LinearLayout tabsLayout;
    private final Ref.BooleanRef pagesLoaded;
    private final Ref.BooleanRef tabPagesLoaded;
    private final PageServicesCallback onComplete;

    public PageServicesCallback(BaseProductDetailActivity activity, Product product, WebView webView, LinearLayout tabsLayout) {
        this.activity = activity;
        this.product = product;
        this.webView = webView;
        this.tabsLayout = tabsLayout;
        this.pagesLoaded = null;
        this.tabPagesLoaded = null;
        this.onComplete = null;
    }

    public PageServicesCallback(Activity activity, Ref.BooleanRef pagesLoaded, Ref.BooleanRef tabPagesLoaded, PageServicesCallback onComplete) {
        this.activity = null;
        this.product = null;
        this.webView = null;
        this.tabsLayout = null;
        this.pagesLoaded = pagesLoaded;
        this.tabPagesLoaded = tabPagesLoaded;
        this.onComplete = onComplete;
    }

    /** Builds the tabs. */
    public void onComplete(boolean loaded) {
        activity.setupProductInfoTabs(product, webView, tabsLayout);
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        pagesLoaded.element = true;
        if (tabPagesLoaded.element) {
            onComplete.onComplete(true);
        }
    }
}
