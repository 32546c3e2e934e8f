/*
 * Runs after a success dialog's OK. Kind 0 expects a ShippingHolder and finishes the Activity in
 * its owner field; any other kind expects the target itself to be an Activity. A target of the
 * wrong type throws ClassCastException.
 */
package com.belrito.base.activity;

import android.app.Activity;

import app.ui.callbacks.ShippingHolder;

/**
 * What a success dialog's OK button does after the dialog closes: kind 0 closes the screen that
 * owns the holder (the review screen), kind 1 closes the given screen (forgot password).
 */
public final class AlertActionListener implements Runnable {
    private final Object target;
    private final int kind;

    public AlertActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((Activity) ((ShippingHolder) target).owner).finish();
        } else {
            ((Activity) target).finish();
        }
    }
}
