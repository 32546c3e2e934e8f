package com.belrito.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that picks the app's language and currency.
 */
public final class CommonChooseLanguageAndCurrencyActivity extends AppCompatActivity {
    /** The value picked last. */
    public String selection;
}
