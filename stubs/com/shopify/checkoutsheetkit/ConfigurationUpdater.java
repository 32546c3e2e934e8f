// Stand-in for Shopify Checkout Sheet Kit's ConfigurationUpdater: changes the sheet's settings.
package com.shopify.checkoutsheetkit;

/**
 * Changes the checkout sheet's settings.
 */
public interface ConfigurationUpdater {
    void configure(Configuration configuration);
}
