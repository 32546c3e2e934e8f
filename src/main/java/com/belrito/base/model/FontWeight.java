/*
 * Holds just two constants, so no other weight can be named here.
 */
package com.belrito.base.model;

/**
 * A font weight, by the name AppUtils' font lookups take.
 */
public enum FontWeight {
    DEFAULT,
    MEDIUM
}
