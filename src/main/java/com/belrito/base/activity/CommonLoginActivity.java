package com.belrito.base.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login screen (extras "productId" and "type", the screen it was opened from, e.g.
 * "productDetail").
 */
public final class CommonLoginActivity extends AppCompatActivity {
    /** A class-init marker that SwitchCallback reads (its value is unused). */
    public static int classInitMarker;

    /** The storefront login's outcome: on a message, an alert with the title and message. */
    public void onLoginResult(String title, String message) {
        app.tasks.Navigator.showAlert(this, title, message, 0, false);
    }

    /** A class-init marker that BoolTask reads (its value is unused). */
    public static int requestCode;
    /** The login spinner. */
    public View progressBar;
    /** The product the customer wanted to ask about, from the extra "productId". */
    public String productId;
}
