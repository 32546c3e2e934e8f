/*
 * Routes a service result to one of four targets chosen by id, casting the untyped target to
 * match. Id 0 posts a task to the bridge activity's UI thread, and id 1 hands only success to a
 * BooleanCallback held in a CallbackHolder. Id 2 trims the result to its first element, or to an
 * empty array on failure. Other ids forward only when a ValueHolder's token still matches.
 */
package com.belrito.base.activity;

import com.belrito.base.service.DataCallback;
import com.belrito.base.service.ResultCallback;
import com.belrito.base.service.ValueHolder;
import com.belrito.base.util.BooleanCallback;

import app.dispatch3.TaskRunnable;
import holder.CallbackHolder;

public final class ResultDispatcher implements ResultCallback {
   public final int id;
   public final Object target;

   public ResultDispatcher(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onResult(Object[] result, boolean success) {
      switch(this.id) {
      case 0:
         ((CheckoutJsBridge)this.target).activity.runOnUiThread(new TaskRunnable(this, success, result, 16));
         return;
      case 1:
         ((BooleanCallback)((CallbackHolder)this.target).callback).onResult(success);
         return;
      case 2:
         DataCallback callback = (DataCallback)this.target;
         if (success) {
            // On success, result must hold at least one element, since result[0] is read without a
            // check.
            callback.onResult(new Object[]{result[0]}, true);
         } else {
            callback.onResult(new Object[0], false);
         }
         return;
      default:
         ValueHolder holder = (ValueHolder)this.target;
         // only forward the result while the holder still expects this token
         if (holder.current.get() == holder.token) {
            holder.callback.onResult(success);
         }
      }
   }
}
