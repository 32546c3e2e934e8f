package com.belrito.base.activity;

import android.widget.CompoundButton;

import com.belrito.base.model.AppConfig;

/**
 * Checking adds the route protection line for the current routeVariantId, unchecking removes the
 * cart's route line; each sends a cart request.
 */
public final class BasketCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final CommonBasketActivity activity;

   public BasketCheckedListener(CommonBasketActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (isChecked) {
         AppConfig.addRouteProtection(activity.routeVariantId, new BasketRequestCallback(activity, 8));
      } else {
         AppConfig.removeRouteProtection(AppConfig.getRouteLineItem(), new BasketRequestCallback(activity, 9));
      }
   }
}
