/*
 * Receives sign-up or login results and posts the follow-up to the UI thread. Id 0 runs the
 * post-sign-up step (SignUpRunnable default branch) on success, or passes the result to an error
 * task. Other ids post a FlagRunnable carrying only success.
 */
package com.belrito.base.activity;

import com.belrito.base.service.DataCallback;

import tasks.FlagRunnable;

public final class SignUpLoginCallback implements DataCallback {
   public final int id;
   public final CommonSignUpActivity activity;

   public SignUpLoginCallback(CommonSignUpActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onResult(Object[] result, boolean success) {
      switch(this.id) {
      case 0:
         if (success) {
            activity.runOnUiThread(new SignUpRunnable(activity, 5));
         } else {
            activity.runOnUiThread(new ActivityTaskRunnable(7, activity, result));
         }
         return;
      default:
         activity.runOnUiThread(new FlagRunnable(activity, success, 8));
      }
   }
}
