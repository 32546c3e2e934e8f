/*
 * Matching uses the code alone. Name and currency never affect equals or hashCode.
 */
package com.belrito.base.model;

/**
 * A country the store sells to: its ISO code, its name and the currency it pays in. A country is
 * the same as another with its code; a list row shows its name and currency.
 */
public final class Country {
    public String code;
    public String name;
    public String currencyCode;

    @Override
    public boolean equals(Object other) {
        // Two countries with null codes count as equal, because Objects.equals treats two nulls as
        // equal.
        return other instanceof Country && java.util.Objects.equals(code, ((Country) other).code);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(code);
    }

    @Override
    public String toString() {
        // A country named "Germany" with currency "EUR" prints "Germany (EUR)". A missing currency
        // prints as "null".
        return name + " (" + currencyCode + ")";
    }
}
