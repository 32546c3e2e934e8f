package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that shows a product's size guide.
 */
public final class SizeGuideActivity extends AppCompatActivity {
}
