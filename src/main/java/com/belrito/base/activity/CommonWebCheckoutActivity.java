/*
 * Builds the web checkout, which loads the "url" extra in a WebView. Each toolbar button gets its
 * own WebCheckoutClickListener on this activity: kinds 0 to 5 stand for back, forward, open,
 * share, close and done. No JavaScript setting or bridge is set up here.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.R;

/**
 * The web checkout: the cart's checkout page (extra "url") in a WebView, with a toolbar for back,
 * forward, open outside, share, close and done.
 */
public final class CommonWebCheckoutActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_checkout);
        webView = findViewById(R.id.webCheckoutWebView);
        // The kind number alone decides which action a button performs, so the order 0 to 5 must
        // match the buttons.
        findViewById(R.id.webCheckoutBackButton).setOnClickListener(new WebCheckoutClickListener(this, 0));
        findViewById(R.id.webCheckoutForwardButton).setOnClickListener(new WebCheckoutClickListener(this, 1));
        findViewById(R.id.webCheckoutOpenButton).setOnClickListener(new WebCheckoutClickListener(this, 2));
        findViewById(R.id.webCheckoutShareButton).setOnClickListener(new WebCheckoutClickListener(this, 3));
        findViewById(R.id.webCheckoutCloseButton).setOnClickListener(new WebCheckoutClickListener(this, 4));
        findViewById(R.id.webCheckoutDoneButton).setOnClickListener(new WebCheckoutClickListener(this, 5));
        // The page is loaded only after every button has its listener.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
