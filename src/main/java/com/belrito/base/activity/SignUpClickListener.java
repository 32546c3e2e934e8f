/*
 * Handles sign-up screen clicks. Id 0 goes back; any other id shows the progress overlay and
 * disables the sign-up button before calling signUp().
 */
package com.belrito.base.activity;

import android.view.View;

public final class SignUpClickListener implements View.OnClickListener {
   public final int id;
   public final CommonSignUpActivity activity;

   public SignUpClickListener(CommonSignUpActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         activity.onBackPressed();
         return;
      default:
         activity.progressLayout.setVisibility(View.VISIBLE);
         activity.signUpButton.setEnabled(false);
         activity.signUp();
      }
   }
}
