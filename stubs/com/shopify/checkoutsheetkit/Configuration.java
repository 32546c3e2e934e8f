// Stand-in for Shopify Checkout Sheet Kit's Configuration: the sheet's settings (its colour scheme).
package com.shopify.checkoutsheetkit;

/**
 * The checkout sheet's settings.
 */
public final class Configuration {
    /**
     * Starts null in this stub; the kit's Configuration starts with the automatic colour scheme.
     */
    private ColorScheme colorScheme;

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }
}
