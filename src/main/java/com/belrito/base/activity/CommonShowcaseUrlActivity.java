/*
 * Opens the page in the "url" extra in a WebView with JavaScript on. A CheckoutJsBridge built on
 * this activity is exposed to the page's scripts. getDialogContext gives the bridge this activity
 * as the context for dialogs.
 */
package com.belrito.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.R;

/**
 * A showcase web page (extra "url") whose JavaScript reaches the cart through CheckoutJsBridge,
 * under the name "Android".
 */
public final class CommonShowcaseUrlActivity extends AppCompatActivity {
    public WebView webView;
    public boolean fallbackToTitle;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_showcase_url);
        webView = findViewById(R.id.showcaseWebView);
        // The page cannot call the bridge unless JavaScript is enabled, and the bridge has to be
        // added before loadUrl for the first page to see it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new CheckoutJsBridge(this), "Android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** The context the page's dialogs are shown in. */
    public Context getDialogContext() {
        // The activity itself serves as the dialog context.
        return this;
    }
}
