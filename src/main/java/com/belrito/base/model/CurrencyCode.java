package com.belrito.base.model;

/**
 * A font weight, by the name AppUtils' font lookups take (the name is the code's).
 */
public enum CurrencyCode {
    DEFAULT,
    MEDIUM
}
