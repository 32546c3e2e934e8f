package com.belrito.base.activity;

/**
 * The filters and sort order of a product list; its choice goes back to the list.
 */
public final class CommonFiltersActivity extends BelritoBaseActivity {
}
