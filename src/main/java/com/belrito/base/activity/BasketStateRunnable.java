/*
 * Applies the outcome of a basket step to CommonBasketActivity on the UI thread. The step is
 * chosen by id and the outcome by success. Ids 0 and 1 call onCheckoutReady() then
 * launchCheckout() on success, or onCheckoutFailed() otherwise. Id 2 refreshes items and totals
 * only on success. Other ids hide the progress overlay, then update totals on success or re-enable
 * the route protection checkbox on failure.
 */
package com.belrito.base.activity;

import android.view.View;

public final class BasketStateRunnable implements Runnable {
   public final int id;
   public final CommonBasketActivity activity;
   public final boolean success;

   public BasketStateRunnable(CommonBasketActivity activity, boolean success, int id) {
      this.id = id;
      this.activity = activity;
      this.success = success;
   }

   @Override
   public final void run() {
      switch(this.id) {
      case 0:
         if (success) {
            activity.onCheckoutReady();
            activity.launchCheckout();
         } else {
            activity.onCheckoutFailed();
         }
         return;
      case 1:
         if (success) {
            activity.onCheckoutReady();
            activity.launchCheckout();
         } else {
            activity.onCheckoutFailed();
         }
         return;
      case 2:
         if (success) {
            activity.reloadItems();
            activity.updateTotals();
         }
         return;
      default:
         activity.progressLayout.setVisibility(View.GONE);
         if (success) {
            activity.updateTotals();
         } else {
            activity.routeProtectionCheckBox.setEnabled(true);
         }
      }
   }
}
