package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that scans an app's code to open it in preview.
 */
public final class ScanActivity extends AppCompatActivity {
    /** The properties of the app in preview; null when there are none. */
    public Object previewProperties;

    /** Shows the app in preview with these properties, or none. */
    public void updatePreview(Object properties) {
        previewProperties = properties;
    }
}
