// Stand-in for Shopify Checkout Sheet Kit's checkout dialog: d(dialog, loaded) records whether its page finished loading.
package com.shopify.checkoutsheetkit;

/**
 * The checkout sheet: keeps whether its page has loaded.
 */
public final class CheckoutDialog {
    public boolean loaded;

    public static void d(CheckoutDialog dialog, boolean loaded) {
        dialog.loaded = loaded;
    }
}
