/*
 * Runs one basket screen action on a CommonBasketActivity, chosen by the id given at construction.
 * Ids 0 and 1 show alerts for an empty discount or gift card code. The gift card alert is handed a
 * follow-up action with id 3, which re-enables both gift card buttons. Ids 2, 4, 6, 7 and 8
 * refresh the screen after cart work, id 5 proceeds to payment, and any other id sends the user to
 * the main screen at most once.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;

import com.belrito.R;

public final class BasketActionRunnable implements Runnable {
   /**
    * Values 0 to 8 have their own branches in run(); any other value falls to the navigate-home
    * branch.
    */
   public final int id;
   public final CommonBasketActivity activity;

   public BasketActionRunnable(CommonBasketActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.id) {
      case 0:
         (new AlertDialogBuilder(activity)).showMessage(activity.getString(R.string.application_alert_message_discount_empty), activity.getString(R.string.button_title_ok).toUpperCase(), null);
         return;
      case 1:
         (new AlertDialogBuilder(activity)).showMessage(activity.getString(R.string.application_alert_message_gift_card_empty), activity.getString(R.string.button_title_ok).toUpperCase(), new BasketActionRunnable(activity, 3));
         return;
      case 2:
         activity.reloadItems();
         activity.updateTotals();
         return;
      case 3:
         activity.applyGiftCardButton.setEnabled(true);
         activity.addGiftCardButton.setEnabled(true);
         return;
      case 4:
         activity.reloadItems();
         activity.updateTotals();
         return;
      case 5:
         activity.proceedToPayment();
         return;
      case 6:
         // Ids 6 and 7 also hide the progress overlay before recomputing totals, while id 8 only
         // recomputes totals.
         activity.progressLayout.setVisibility(View.GONE);
         activity.updateTotals();
         return;
      case 7:
         activity.progressLayout.setVisibility(View.GONE);
         activity.updateTotals();
         return;
      case 8:
         activity.updateTotals();
         return;
      default:
         // navigatingHome is set before the intent is sent and is never cleared here, so a second
         // run of this branch does nothing.
         if (!activity.navigatingHome) {
            activity.navigatingHome = true;
            Class target = AppUtils.findActivityClass(AppUtils.getMainScreen(), true);
            Intent intent = new Intent(activity.getActivityContext(), target);
            // The extra is "review" when reviewEnabled is true and empty otherwise; unboxing with
            // booleanValue() needs the flag to be non-null.
            intent.putExtra("from", BelritoApplication.instance.reviewEnabled.booleanValue() ? "review" : "");
            // The main screen starts a fresh task and the old back stack is dropped.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The activity context is cast to BelritoBaseActivity so it can be finished once the
            // new task has started.
            activity.getActivityContext().startActivity(intent);
            ((BelritoBaseActivity)activity.getActivityContext()).finish();
         }
      }
   }
}
