package com.belrito.base.activity;

import android.widget.CompoundButton;

import com.belrito.base.model.AppConfig;

/**
 * Each toggle adds or removes the route protection line for the current routeVariantId, and each
 * one sends a cart request.
 */
public final class BasketCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final CommonBasketActivity activity;

   public BasketCheckedListener(CommonBasketActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      CommonBasketActivity activity = this.activity;
      if (isChecked) {
         AppConfig.addRouteProtection(activity.routeVariantId, new BasketRequestCallback(activity, 8));
      } else {
         // Removal passes the variant id, while the failure path in BasketUiRunnable passes the
         // route line item.
         AppConfig.removeRouteProtection(activity.routeVariantId, new BasketRequestCallback(activity, 9));
      }
   }
}
