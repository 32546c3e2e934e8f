package com.belrito.base.activity;

/**
 * A product photo shown full screen.
 */
public final class CommonShowPhotoActivity extends BelritoBaseActivity {
}
