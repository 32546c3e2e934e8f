package com.belrito.base.activity;

/**
 * A category's products.
 */
public final class CommonCategoryActivity extends BelritoBaseActivity {
}
