/*
 * Enumerates the kinds of item a list can show; PRODUCT is the only one defined.
 */
package com.belrito.base.util;

/**
 * What a list shows.
 */
public enum ItemType {
    PRODUCT
}
