package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that shows a product photo full size (theme 2).
 */
public final class Theme2ShowPhotoActivity extends AppCompatActivity {
}
