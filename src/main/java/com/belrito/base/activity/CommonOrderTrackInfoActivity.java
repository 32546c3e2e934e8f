package com.belrito.base.activity;

/**
 * The tracking of an order's shipment.
 */
public final class CommonOrderTrackInfoActivity extends BelritoBaseActivity {
}
