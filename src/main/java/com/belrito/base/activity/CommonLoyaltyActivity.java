package com.belrito.base.activity;

/**
 * The customer's loyalty points and rewards.
 */
public final class CommonLoyaltyActivity extends BelritoBaseActivity {
}
