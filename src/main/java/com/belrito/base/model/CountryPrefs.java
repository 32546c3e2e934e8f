/*
 * A single static value shared across the process, null until set. No instances can be made.
 */
package com.belrito.base.model;

/**
 * The country last chosen in an address form.
 */
public final class CountryPrefs {
    public static String selectedCountry;

    private CountryPrefs() {
    }
}
