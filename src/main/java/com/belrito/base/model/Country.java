package com.belrito.base.model;

/**
 * A country the store sells to: its ISO code, its name and the currency it pays in.
 */
public final class Country {
    public String code;
    public String name;
    public String currencyCode;
}
