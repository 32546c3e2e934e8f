package com.belrito.base.activity;

/**
 * One of the store's policies (refund, privacy, terms).
 */
public final class CommonPolicyInfoActivity extends BelritoBaseActivity {
}
