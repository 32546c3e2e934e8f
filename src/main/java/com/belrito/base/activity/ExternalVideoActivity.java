package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that plays a product's video from an outside site.
 */
public final class ExternalVideoActivity extends AppCompatActivity {
}
