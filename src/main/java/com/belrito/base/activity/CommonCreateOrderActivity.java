package com.belrito.base.activity;

/**
 * The order form for a store that takes orders in the app.
 */
public final class CommonCreateOrderActivity extends BelritoBaseActivity {
}
