/*
 * Runs sign-up screen steps on the UI thread, chosen by id. The default branch is the post-sign-up
 * step. It records analytics when started from the basket, and logs in first when started from
 * loyalty, with SignUpLoginCallback id 1 continuing. Otherwise it runs id 0, which either opens
 * the main screen or returns the entered credentials to the caller. Ids 2 to 4 re-enable the
 * button and hide the overlay, and id 1 calls signUp() again.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.service.RequestService;
import com.belrito.base.util.AppUtils;

import analytics.AnalyticsManager;

public final class SignUpRunnable implements Runnable {
   public final int id;
   public final CommonSignUpActivity activity;

   public SignUpRunnable(CommonSignUpActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.id) {
      case 0:
         activity.progressLayout.setVisibility(View.GONE);
         Intent intent = new Intent();
         // The from extra goes into the result intent only when it is set; it is not copied to the
         // main screen intent.
         String from = activity.from;
         if (from != null) {
            intent.putExtra("from", from);
         }

         if ("serviceManager".equals(activity.from)) {
            // Coming from the service manager, the main screen gets the four product and variant
            // ids from this screen's intent. Each is null when absent, and this screen is not
            // finished.
            Class target = AppUtils.findActivityClass(AppUtils.getMainScreen(), true);
            Intent mainIntent = new Intent(activity, target);
            mainIntent.putExtra("productId", activity.getIntent().getStringExtra("productId"));
            mainIntent.putExtra("categoryId", activity.getIntent().getStringExtra("categoryId"));
            mainIntent.putExtra("shopifyProductId", activity.getIntent().getStringExtra("shopifyProductId"));
            mainIntent.putExtra("shopifyVariantId", activity.getIntent().getStringExtra("shopifyVariantId"));
            activity.startActivity(mainIntent);
         } else {
            // Otherwise the credentials go back to the caller with RESULT_OK, and this screen
            // closes.
            intent.putExtra("email", String.valueOf(activity.emailEditText.getText()));
            intent.putExtra("pass", String.valueOf(activity.passwordEditText.getText()));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
         }
         return;
      case 1:
         activity.signUp();
         return;
      case 2:
         activity.signUpButton.setEnabled(true);
         activity.progressLayout.setVisibility(View.GONE);
         return;
      case 3:
         activity.signUpButton.setEnabled(true);
         activity.progressLayout.setVisibility(View.GONE);
         return;
      case 4:
         activity.signUpButton.setEnabled(true);
         activity.progressLayout.setVisibility(View.GONE);
         return;
      default:
         if (!TextUtils.isEmpty(activity.from) && "basket".equals(activity.from)) {
            AnalyticsManager.refreshUser();
            AnalyticsManager.trackEvent("signup");
         }

         if (!TextUtils.isEmpty(activity.from) && activity.from.equals("loyalty")) {
            // Login reuses the email and password just entered in this screen.
            RequestService.login(String.valueOf(activity.emailEditText.getText()), String.valueOf(activity.passwordEditText.getText()), new SignUpLoginCallback(activity, 1));
         } else {
            activity.runOnUiThread(new SignUpRunnable(activity, 0));
         }
      }
   }
}
