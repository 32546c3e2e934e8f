package com.belrito.base.activity;

/**
 * The customer's orders.
 */
public final class CommonOrderListActivity extends BelritoBaseActivity {
}
