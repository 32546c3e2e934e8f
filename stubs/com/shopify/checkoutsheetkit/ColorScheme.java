// Stand-in for Shopify Checkout Sheet Kit's ColorScheme: the sheet's colour scheme (light or dark).
package com.shopify.checkoutsheetkit;

/**
 * The checkout sheet's colour scheme.
 */
public abstract class ColorScheme {
    /** Light colours whatever the device theme. */
    public static final class Light extends ColorScheme {
    }

    /** Dark colours whatever the device theme. */
    public static final class Dark extends ColorScheme {
    }
}
