/*
 * Forces the light colour scheme on the checkout sheet configuration each time this updater is
 * applied.
 */
package com.belrito.base.activity;

import com.shopify.checkoutsheetkit.ColorScheme;
import com.shopify.checkoutsheetkit.Configuration;
import com.shopify.checkoutsheetkit.ConfigurationUpdater;

public final class ColorSchemeConfigurator implements ConfigurationUpdater {
   @Override
   public final void configure(Configuration configuration) {
      configuration.setColorScheme(new ColorScheme.Light());
   }
}
