/*
 * Handles cart request results on the UI thread for CommonBasketActivity. The id picks the kind of
 * request, and success together with the result array decides what is shown. A failure carries a
 * message in result[0], and for some ids a HashMap of per-item errors in result[1] that is handed
 * to the basket adapter. Id 3 sets up route protection: it picks a variant by subtotal, shows its
 * price and keeps the checkbox in step with the cart's route line.
 */
package com.belrito.base.activity;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import queries.RealmQueries;
import com.belrito.R;

public final class BasketUiRunnable implements Runnable {
   public final int id;
   public final CommonBasketActivity activity;
   public final boolean success;
   /**
    * On failure, result[0] is read as the message and result[1], when present, as the item error
    * map. For id 3 on success, result[0] is the subtotal as a string.
    */
   public final Object[] result;

   public BasketUiRunnable(CommonBasketActivity activity, boolean success, Object[] result, int id) {
      this.id = id;
      this.activity = activity;
      this.success = success;
      this.result = result;
   }

   @Override
   public final void run() {
      // Only the route protection branch sets this. It stays null when the chosen variant has no
      // price, and becomes "" when no variant qualifies.
      String price = null;
      switch(this.id) {
      case 0:
         activity.progressLayout.setVisibility(View.GONE);
         if (success) {
            activity.reloadItems();
            activity.updateTotals();
            CommonBasketAdapter adapter = activity.basketAdapter;
            if (adapter != null) {
               // Only success clears the adapter's loading flag; the failure paths leave it as it
               // was.
               adapter.loading = false;
            }
         } else if (result != null && result.length == 2) {
            // A two-element result carries per-item errors. Items and totals are rebuilt both
            // before and after setItemErrors. A failed cast or a null adapter lands in the empty
            // catch, which skips the alert.
            try {
               activity.reloadItems();
               activity.updateTotals();
               HashMap map = (HashMap)result[1];
               activity.basketAdapter.setItemErrors(map);
               activity.reloadItems();
               activity.updateTotals();
               (new AlertDialogBuilder(activity.getActivityContext())).showMessage((String)result[0], activity.getString(R.string.button_title_ok).toUpperCase(), null);
            } catch (Exception e) {
            }
         } else {
            if (result != null && result.length > 0) {
               (new AlertDialogBuilder(activity.getActivityContext())).showMessage((String)result[0], activity.getString(R.string.button_title_ok).toUpperCase(), null);
            }

            // With no cart on the application, a new one is created and its reply goes to
            // BasketRequestCallback id 2; otherwise the existing cart is redrawn.
            if (BelritoApplication.instance.cart == null) {
               RequestService.createCart(null, new BasketRequestCallback(activity, 2));
            } else {
               activity.reloadItems();
               activity.updateTotals();
            }
         }
         return;
      case 1:
         activity.progressLayout.setVisibility(View.GONE);
         // On failure, result[0] is shown and the dialog is handed a follow-up that reloads items
         // and totals (BasketActionRunnable id 2).
         if (success) {
            activity.reloadItems();
            activity.updateTotals();
            // Once the last item is gone, the stored cart is reset through AppUtils.
            if (BelritoApplication.getCartItems().isEmpty()) {
               AppUtils.resetCart();
            }
         } else if (result != null && result.length > 0) {
            (new AlertDialogBuilder(activity.getActivityContext())).showMessage(result[0].toString(), activity.getActivityContext().getString(R.string.button_title_ok), new BasketActionRunnable(activity, 2));
         }
         return;
      case 2:
         if (success) {
            activity.reloadItems();
            activity.updateTotals();
         } else if (result != null && result.length == 2) {
            try {
               HashMap map = (HashMap)result[1];
               activity.basketAdapter.setItemErrors(map);
               activity.reloadItems();
               activity.updateTotals();
               (new AlertDialogBuilder(activity.getActivityContext())).showMessage((String)result[0], activity.getString(R.string.button_title_ok).toUpperCase(), null);
            } catch (Exception e) {
            }
         } else if (result != null && result.length > 0) {
            (new AlertDialogBuilder(activity.getActivityContext())).showMessage(result[0].toString(), activity.getActivityContext().getString(R.string.button_title_ok), new BasketActionRunnable(activity, 4));
         }

         // The overlay is hidden after all three outcomes, including when the try block fails.
         activity.progressLayout.setVisibility(View.GONE);
         return;
      case 3:
         activity.progressLayout.setVisibility(View.GONE);
         if (success) {
            Product product = RealmQueries.findProductById(io.realm.Realm.getDefaultInstance(), AppConfig.getRouteProductId());
            // A route product missing from local storage hides the row. The checkbox is still made
            // visible, and the loop below then sees no variants.
            if (product == null) {
               activity.routeProtectionLayout.setVisibility(View.GONE);
            } else {
               activity.routeProtectionLayout.setVisibility(View.VISIBLE);
            }

            activity.routeProtectionCheckBox.setVisibility(View.VISIBLE);
            double subtotal = AppUtils.parseDouble((String)result[0]);
            Iterator iterator = product != null ? product.getVariants().iterator() : Collections.emptyIterator();

            // pick the first variant whose coverage reaches the subtotal
            while(true) {
               if (!iterator.hasNext()) {
                  // When no variant covers the subtotal, the price shown is empty and
                  // routeVariantId keeps its earlier value.
                  price = "";
                  break;
               }

               ProductVariant variant = (ProductVariant)iterator.next();
               // Variants are checked in list order. For example, with a subtotal of 120 and
               // variants covering 100 then 250, the first is skipped and the second chosen. A NaN
               // subtotal skips every variant.
               if (!(variant.getCoverageLimit() >= subtotal)) {
                  continue;
               }

               Double variantPrice = variant.getPrice();
               // The price gets exactly two decimals in the default locale, e.g. 1.5 becomes 1.50,
               // or 1,50 where a comma is the separator.
               NumberFormat numberFormat = NumberFormat.getNumberInstance();
               numberFormat.setMinimumFractionDigits(2);
               numberFormat.setMaximumFractionDigits(2);
               if (variantPrice != null) {
                  price = numberFormat.format(variantPrice);
               }

               activity.routeVariantId = variant.getVariantId();
               break;
            }

            // The checkbox is made to match the cart: a route line means checked, and no route
            // line means unchecked.
            if (AppConfig.getRouteLineItem() != null && !activity.routeProtectionCheckBox.isChecked()) {
               activity.routeProtectionCheckBox.setChecked(true);
            } else if (AppConfig.getRouteLineItem() == null && activity.routeProtectionCheckBox.isChecked()) {
               activity.routeProtectionCheckBox.setChecked(false);
            }

            activity.routeProtectionPriceText.setText(AppUtils.formatPrice(price, BelritoApplication.instance.getStoreSettings().currencyCode));
            // When checked, protection is requested again with the variant just chosen, under the
            // progress overlay, and the reply goes to callback id 10. When unchecked, the checkbox
            // is only re-enabled.
            if (activity.routeProtectionCheckBox.isChecked()) {
               activity.progressLayout.setVisibility(View.VISIBLE);
               AppConfig.addRouteProtection(activity.routeVariantId, new BasketRequestCallback(activity, 10));
            } else {
               activity.routeProtectionCheckBox.setEnabled(true);
            }

            // On the first successful run, the box is checked if the cart holds a route line. It
            // is then forced on when the route setting initialActive is the string "true". The
            // flag stops this from repeating.
            if (!activity.routeProtectionInitialized) {
               if (BelritoApplication.instance.cart != null) {
                  activity.routeProtectionCheckBox.setChecked(AppConfig.getRouteLineItem() != null);
               }

               if ("true".equals(AppConfig.getIntegrationSetting("route", "initialActive"))) {
                  activity.routeProtectionCheckBox.setChecked(true);
               }

               activity.routeProtectionInitialized = true;
               activity.routeProtectionCheckBox.setEnabled(true);
            }
            return;
         }

         // On failure, any existing route line is removed with callback id 11. The row stays
         // visible with the checkbox hidden and a no-coverage message.
         activity.routeProtectionCheckBox.setEnabled(true);
         if (AppConfig.getRouteLineItem() != null) {
            AppConfig.removeRouteProtection(AppConfig.getRouteLineItem(), new BasketRequestCallback(activity, 11));
         }

         activity.routeProtectionLayout.setVisibility(View.VISIBLE);
         activity.routeProtectionCheckBox.setVisibility(View.GONE);
         activity.routeProtectionPriceText.setText(activity.getResources().getString(R.string.cart_protection_no_coverage));
         return;
      default:
         activity.progressLayout.setVisibility(View.GONE);
         // The static cart count is refreshed before totals, and only a failed call carrying a
         // message shows an alert.
         CommonBasketActivity.updateCartCount();
         activity.updateTotals();
         if (!success && result != null && result.length > 0) {
            (new AlertDialogBuilder(activity.getActivityContext())).showMessage((String)result[0], activity.getString(R.string.button_title_ok).toUpperCase(), null);
         }
      }
   }
}
