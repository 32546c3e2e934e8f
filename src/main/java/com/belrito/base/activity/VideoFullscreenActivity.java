package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that plays a product video full screen (extras "media" and "media_position").
 */
public final class VideoFullscreenActivity extends AppCompatActivity {
}
