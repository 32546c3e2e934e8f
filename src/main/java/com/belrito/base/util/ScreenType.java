/*
 * Enumerates the page kinds a screen can show; PRODUCT is the only one defined.
 */
package com.belrito.base.util;

/**
 * The kinds of page a screen can show.
 */
public enum ScreenType {
    PRODUCT
}
