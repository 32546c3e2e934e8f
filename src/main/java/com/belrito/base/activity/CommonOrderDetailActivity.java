package com.belrito.base.activity;

/**
 * One of the customer's orders.
 */
public final class CommonOrderDetailActivity extends BelritoBaseActivity {
}
