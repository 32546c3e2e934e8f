package com.belrito.base.activity;

/**
 * The barcode scanner, held upright.
 */
public final class CaptureActivityPortrait extends BelritoBaseActivity {
}
