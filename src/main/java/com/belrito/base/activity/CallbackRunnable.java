/*
 * Runs on the UI thread after a failed call. For kind 0 it casts the listener's target to
 * ScanActivity and clears its preview with null; other kinds do nothing.
 */
package com.belrito.base.activity;

import app.support.CompositeListener;

/**
 * Runs a failed call's follow-up on the UI thread. kind 0: the preview properties did not load, so
 * the scan screen that listener holds shows no preview.
 */
public final class CallbackRunnable implements Runnable {
    private final CompositeListener listener;
    private final int kind;

    public CallbackRunnable(CompositeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ScanActivity) listener.target).updatePreview(null);
        }
    }
}
