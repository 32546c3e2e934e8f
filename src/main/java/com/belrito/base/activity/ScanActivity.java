package com.belrito.base.activity;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that scans an app's code to open it in preview.
 */
public final class ScanActivity extends AppCompatActivity {
    /** The properties of the app in preview; null when there are none. */
    public Object previewProperties;
    /** Shown while the preview login runs. */
    public View loadingView;
    /** Where the preview state is kept ("previewAccessToken", "hasPreview"). */
    public SharedPreferences preferences;
    /** The access token of the app scanned for preview. */
    public String accessToken;
    /** The bar that shows the app in preview, and its label. */
    public View previewContainer;
    public View previewLabel;

    /** Shows the app in preview with these properties, or none. */
    public void updatePreview(Object properties) {
        previewProperties = properties;
    }
}
