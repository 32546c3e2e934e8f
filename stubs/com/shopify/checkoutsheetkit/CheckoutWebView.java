// Stand-in for Shopify Checkout Sheet Kit's CheckoutWebView: a WebView that loads the checkout URL and posts bridge messages into the page.
package com.shopify.checkoutsheetkit;

import android.content.Context;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

/**
 * The checkout's web view. The kit's lambda bodies (obfuscated a) are kept under their names.
 */
public final class CheckoutWebView extends WebView {
    /** Whether the last load was a preload. */
    public boolean preloading;

    public CheckoutWebView(Context context) {
        super(context);
    }

    /** Loads the checkout URL; a preload is remembered as such. */
    public void loadCheckout(String url, boolean isPreload) {
        preloading = isPreload;
        loadUrl(url);
    }

    /** The bridge's send lambda: once the page is ready, the message goes into the page as script. */
    public static void a(boolean ready, CheckoutWebView view, String postMessage) {
        if (ready) {
            view.evaluateJavascript(postMessage, null);
        }
    }

    /** The kit's cached-view helpers. */
    public static final class Companion {
        private Companion() {
        }

        /** The cacheable-view lambda: makes the view on the UI thread, loads the URL, hands it back and releases the waiter. */
        public static void a(Ref.ObjectRef<CheckoutWebView> holder, String url, ComponentActivity activity, boolean isPreload, CountDownLatch latch) {
            CheckoutWebView view = new CheckoutWebView(activity);
            holder.element = view;
            view.loadCheckout(url, isPreload);
            latch.countDown();
        }
    }
}
