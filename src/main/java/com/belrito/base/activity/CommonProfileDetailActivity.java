package com.belrito.base.activity;

/**
 * The customer's profile details.
 */
public final class CommonProfileDetailActivity extends BelritoBaseActivity {
}
