package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen where a product is customised before it goes to the basket.
 */
public final class CustomizeProductDetailActivity extends AppCompatActivity {
}
