package com.belrito.base.activity;

import com.belrito.base.model.StoreItem;

/**
 * The list of the brand's stores; the chosen one is kept and the app goes on with it.
 */
public final class CommonMultiStoreListActivity extends BelritoBaseActivity {
    /** The store chosen in the list. */
    public StoreItem selectedStore;
}
