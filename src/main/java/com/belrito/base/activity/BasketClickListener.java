/*
 * Handles clicks on the basket screen by working directly on fields of CommonBasketActivity. It
 * opens and closes the discount and gift card entry panels, applies entered codes, opens the order
 * note screen, goes back and starts checkout. Applying a discount stores the code on the
 * application, shows the progress overlay and sends a cart update with a BasketRequestCallback of
 * id 4. An empty entry is answered with a BasketActionRunnable alert posted to the UI thread.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;

import queries.RealmQueries;

/**
 * One click handler serves all basket buttons. The id picks the action, so each id must match
 * the view it is attached to.
 */
public final class BasketClickListener implements View.OnClickListener {
   /**
    * The ids map to actions as follows: 0 applies the gift card, 1 opens the discount panel, 2
    * applies the discount and 3 closes it. Then 4 opens the order note, 5 goes back, 6 checks out
    * and 7 opens the gift card panel. Any other value closes the gift card panel.
    */
   public final int id;
   public final CommonBasketActivity activity;

   public BasketClickListener(CommonBasketActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         AppUtils.hideKeyboard(activity);
         // The code is applied unless the panel is visible with an empty field. When the panel is
         // hidden, whatever text the field still holds, even none, is stored as the gift card
         // code. A visible panel with an empty field shows the gift card alert instead.
         if (!String.valueOf(activity.giftCardEditText.getText()).isEmpty() && activity.giftCardLayout.getVisibility() == View.VISIBLE || activity.giftCardLayout.getVisibility() != View.VISIBLE) {
            BelritoApplication.instance.setGiftCardCode(String.valueOf(activity.giftCardEditText.getText()));
            activity.updateTotals();
            activity.giftCardLayout.setVisibility(View.GONE);
         } else {
            activity.runOnUiThread(new BasketActionRunnable(activity, 1));
         }
         return;
      case 1:
         activity.discountLayout.setVisibility(View.VISIBLE);
         activity.discountEditText.setText("");
         activity.discountEditText.requestFocus();
         AppUtils.showKeyboard(activity);
         return;
      case 2:
         AppUtils.hideKeyboard(activity);
         if (!String.valueOf(activity.discountEditText.getText()).isEmpty() && activity.discountLayout.getVisibility() == View.VISIBLE) {
            // When saysBasketEmpty() is true, nothing is stored or sent, and the discount panel
            // stays open.
            if (activity.saysBasketEmpty()) {
               return;
            }
            String code = String.valueOf(activity.discountEditText.getText());
            // The code is stored before updateCart is called. The panel is hidden right after the
            // request is sent, without waiting for its reply.
            BelritoApplication.instance.setDiscountCode(code, false);
            activity.progressLayout.setVisibility(View.VISIBLE);
            RequestService.updateCart(activity.getActivityContext(), new BasketRequestCallback(activity, 4));
            activity.discountLayout.setVisibility(View.GONE);
         } else {
            activity.runOnUiThread(new BasketActionRunnable(activity, 0));
         }
         return;
      case 3:
         AppUtils.hideKeyboard(activity);
         activity.discountLayout.setVisibility(View.GONE);
         return;
      case 4:
         Intent intent = new Intent(activity, CommonOrderNoteActivity.class);
         intent.putExtra("transition", "slide_in_top");
         activity.startActivity(intent);
         return;
      case 5:
         activity.onBackPressed();
         return;
      case 6:
         // While the progress overlay is visible, a checkout click does nothing.
         if (activity.progressLayout.getVisibility() != View.VISIBLE) {
            // When the stored checkout settings list at least one payment option, a cancelable
            // bottom sheet is shown and kept on the activity. A null or empty list goes straight
            // to startCheckout().
            if (RealmQueries.findCheckoutSettings(io.realm.Realm.getDefaultInstance()).getPaymentOptions() != null && RealmQueries.findCheckoutSettings(io.realm.Realm.getDefaultInstance()).getPaymentOptions().size() > 0) {
               activity.paymentOptionSheet = new CheckoutPaymentOptionBottomSheetFragment();
               activity.paymentOptionSheet.setCancelable(true);
               activity.paymentOptionSheet.show(activity.getSupportFragmentManager(), "sad");
            } else {
               activity.startCheckout();
            }
         }
         return;
      case 7:
         // The field is cleared before the panel is shown, and the keyboard opens on the focused
         // field.
         activity.giftCardEditText.setText("");
         activity.giftCardLayout.setVisibility(View.VISIBLE);
         activity.giftCardEditText.requestFocus();
         AppUtils.showKeyboard(activity);
         return;
      default:
         AppUtils.hideKeyboard(activity);
         activity.giftCardLayout.setVisibility(View.GONE);
      }
   }
}
