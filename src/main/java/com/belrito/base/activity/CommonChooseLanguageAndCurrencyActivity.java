package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that picks the app's language and currency.
 */
public final class CommonChooseLanguageAndCurrencyActivity extends AppCompatActivity {
    /** The value picked last. */
    public String selection;
    /** The store chosen, and the list of stores to choose from. */
    public Object selectedStore;
    public androidx.recyclerview.widget.RecyclerView storeList;
}
