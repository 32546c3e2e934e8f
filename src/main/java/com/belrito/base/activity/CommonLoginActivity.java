package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login screen (extras "productId" and "type", the screen it was opened from, e.g.
 * "productDetail").
 */
public final class CommonLoginActivity extends AppCompatActivity {
    /** A class-init marker that SwitchCallback reads (its value is unused). */
    public static int classInitMarker;
}
