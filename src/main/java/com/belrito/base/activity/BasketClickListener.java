package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CheckoutPaymentOptionBottomSheetFragment;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;

import queries.RealmQueries;

/**
 * One click handler serves all basket buttons. The id picks the action, so each index must match
 * the view it is attached to. Visibility 0 is VISIBLE and 8 is GONE.
 */
public final class BasketClickListener implements View.OnClickListener {
   public final int id;
   public final CommonBasketActivity activity;

   public BasketClickListener(CommonBasketActivity activity, int index) {
      this.id = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CommonBasketActivity activity = this.activity;
      switch(this.id) {
      case 0:
         AppUtils.hideKeyboard(activity);
         // Applies the code when the field is shown and non-empty, or whenever the field is
         // hidden; then the current text, possibly empty, is stored. Only a shown, empty field
         // triggers the empty-code alert.
         if (!String.valueOf(activity.giftCardEditText.getText()).isEmpty() && activity.giftCardLayout.getVisibility() == 0 || activity.giftCardLayout.getVisibility() != 0) {
            BelritoApplication.instance.setGiftCardCode(String.valueOf(activity.giftCardEditText.getText()));
            activity.updateTotals();
            activity.giftCardLayout.setVisibility(8);
         } else {
            activity.runOnUiThread(new BasketActionRunnable(activity, 1));
         }
         return;
      case 1:
         activity.discountLayout.setVisibility(0);
         activity.discountEditText.setText("");
         activity.discountEditText.requestFocus();
         AppUtils.showKeyboard(activity);
         return;
      case 2:
         AppUtils.hideKeyboard(activity);
         // Unlike the gift card branch, a hidden field always leads to the empty-code alert.
         if (!String.valueOf(activity.discountEditText.getText()).isEmpty() && activity.discountLayout.getVisibility() == 0) {
            if (activity.saysBasketEmpty()) {
               return;
            }
            String code = String.valueOf(activity.discountEditText.getText());
            BelritoApplication.instance.setDiscountCode(code, false);
            // Progress stays visible until the update-cart callback (id 4) hides it.
            activity.progressLayout.setVisibility(0);
            RequestService.updateCart(activity.getActivityContext(), new BasketRequestCallback(activity, 4));
            activity.discountLayout.setVisibility(8);
         } else {
            activity.runOnUiThread(new BasketActionRunnable(activity, 0));
         }
         return;
      case 3:
         AppUtils.hideKeyboard(activity);
         activity.discountLayout.setVisibility(8);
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
         // A visible progress layout means a cart request is in flight, so checkout taps are
         // ignored until it ends.
         if (activity.progressLayout.getVisibility() != 0) {
            // With no configured payment options, checkout starts directly and the options sheet
            // is skipped.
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
         activity.giftCardEditText.setText("");
         activity.giftCardLayout.setVisibility(0);
         activity.giftCardEditText.requestFocus();
         AppUtils.showKeyboard(activity);
         return;
      default:
         // Any other id hides the gift card field; it undoes what case 7 shows.
         AppUtils.hideKeyboard(activity);
         activity.giftCardLayout.setVisibility(8);
      }
   }
}
