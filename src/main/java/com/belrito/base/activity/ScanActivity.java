/*
 * Opens a scanned app in preview. onCreate builds a spinner and a hidden preview bar in code, then
 * sends a preview login for the code in the launch URL. onPreviewLogin stores the returned token
 * and asks for the app's properties. updatePreview hides the spinner and shows or hides the bar
 * depending on those properties. The token and a preview flag are kept in the application's shared
 * preferences, so they outlast this screen.
 */
package com.belrito.base.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.support.CompositeListener;
import io.swagger.client.api.ApplicationEndpointsApi;
import io.swagger.client.model.PreviewApplicationPropertiesDTO;
import scan.ScanCallback;

/**
 * The screen that scans an app's code to open it in preview. Opened with a link's launch URL
 * ("launchUrl"), it logs in to the preview of the app whose code ends that URL and shows the app.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = BelritoApplication.instance.preferences;
        // Starts from the token of an earlier preview, or null when none was stored.
        accessToken = preferences.getString("previewAccessToken", null);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        loadingView = new ProgressBar(this);
        screen.addView(loadingView);
        LinearLayout bar = new LinearLayout(this);
        previewLabel = new TextView(this);
        bar.addView(previewLabel);
        previewContainer = bar;
        // The bar stays hidden until updatePreview gets non-null properties.
        previewContainer.setVisibility(View.GONE);
        screen.addView(bar);
        setContentView(screen);
        String launchUrl = getIntent().getStringExtra("launchUrl");
        // Without a launch URL there is nothing to log in to, so the spinner is hidden and no
        // request is sent.
        if (launchUrl == null) {
            loadingView.setVisibility(View.GONE);
            return;
        }
        ScanCallback login = new ScanCallback(this);
        // The code is the URL's last path segment; e.g. a launch URL ending in "/preview/abc123"
        // sends "abc123".
        login.request.code = Uri.parse(launchUrl).getLastPathSegment();
        // The ScanCallback serves as both the request holder and the callback of the login call.
        new ApplicationEndpointsApi(BelritoApplication.instance.apiClient).authenticatePreview(login.request, login);
    }

    /** The preview login went through: its token is kept, and the app's properties are asked for. */
    public void onPreviewLogin(String token) {
        accessToken = token;
        // apply writes in the background; the token is also kept in the field, so this screen
        // never has to read it back.
        preferences.edit().putString("previewAccessToken", token).putBoolean("hasPreview", true).apply();
        new ApplicationEndpointsApi(BelritoApplication.instance.apiClient)
                .getPreviewApplicationProperties(token, new CompositeListener(this));
    }

    /** Shows the app in preview with these properties, or none. */
    public void updatePreview(Object properties) {
        previewProperties = properties;
        // Whatever the properties, loading has ended, so the spinner is hidden in both cases.
        loadingView.setVisibility(View.GONE);
        previewContainer.setVisibility(properties == null ? View.GONE : View.VISIBLE);
        // previewLabel is the TextView made in onCreate, so onCreate must run before this method
        // for the cast to hold. Non-null properties must be a PreviewApplicationPropertiesDTO,
        // whose application name fills the label's string.
        if (properties != null) {
            ((TextView) previewLabel).setText(getString(R.string.preview_label,
                    ((PreviewApplicationPropertiesDTO) properties).applicationName));
        }
    }
}
