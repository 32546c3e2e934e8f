/*
 * When run, opens the cart's checkout URL in the web checkout screen, started from the bridge's
 * activity.
 */
package com.belrito.base.activity;

import android.content.Intent;

import com.belrito.BelritoApplication;

/**
 * A showcase page's request on the UI thread. Mode 5: checkout; the cart's checkout page opens in
 * the web checkout.
 */
public final class ShowcaseBridgeRunnable implements Runnable {
    private final CheckoutJsBridge bridge;
    private final int mode;

    public ShowcaseBridgeRunnable(CheckoutJsBridge bridge, int mode) {
        this.bridge = bridge;
        this.mode = mode;
    }

    @Override
    public void run() {
        Intent intent = new Intent(bridge.activity, CommonWebCheckoutActivity.class);
        // The URL is read from the application's cart when the task runs, not when it is created,
        // so it reflects the cart at that moment.
        intent.putExtra("url", (String) BelritoApplication.instance.cart.get("checkoutUrl"));
        bridge.activity.startActivity(intent);
    }
}
