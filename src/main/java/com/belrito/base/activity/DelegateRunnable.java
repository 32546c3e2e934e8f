/*
 * Holds a kind number, a CompositeListener and preview properties, and on run acts only for kind
 * 10. For that kind it casts the listener's target to ScanActivity and passes it the properties.
 */
package com.belrito.base.activity;

import app.support.CompositeListener;

import io.swagger.client.model.PreviewApplicationPropertiesDTO;

/**
 * Runs a screen's update on the UI thread. kind 10: the scan screen that listener holds shows the
 * loaded preview properties.
 */
public final class DelegateRunnable implements Runnable {
    private final int kind;
    private final CompositeListener listener;
    private final PreviewApplicationPropertiesDTO properties;

    public DelegateRunnable(int kind, CompositeListener listener, PreviewApplicationPropertiesDTO properties) {
        this.kind = kind;
        this.listener = listener;
        this.properties = properties;
    }

    @Override
    public void run() {
        // Any kind other than 10 does nothing.
        if (kind == 10) {
            ((ScanActivity) listener.target).updatePreview(properties);
        }
    }
}
