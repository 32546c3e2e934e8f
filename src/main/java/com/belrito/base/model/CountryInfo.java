/*
 * Resolves a country code to its display name once, at construction, in the device's default
 * language.
 */
package com.belrito.base.model;

import android.content.Context;

import java.util.Locale;

/**
 * A country chosen in a form: its code and its name in the device language.
 */
public final class CountryInfo {
    public final String code;
    public final String name;

    public CountryInfo(Context context, String code) {
        this.code = code;
        // For "DE" on an English device this gives "Germany".
        this.name = new Locale("", code).getDisplayCountry();
    }
}
