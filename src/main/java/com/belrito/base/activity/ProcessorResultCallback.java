/*
 * Forwards a service result for a BasketCheckoutEventProcessor to the UI thread of the processor's
 * activity. Id 0 passes success and the result array on in an app.dispatch3 task with id 9. Any
 * other id drops both and posts a TaskRunnable with id 29.
 */
package com.belrito.base.activity;

import com.belrito.base.service.ResultCallback;

import app.callback.TaskRunnable;

public final class ProcessorResultCallback implements ResultCallback {
   public final int id;
   public final BasketCheckoutEventProcessor processor;

   public ProcessorResultCallback(BasketCheckoutEventProcessor processor, int id) {
      this.id = id;
      this.processor = processor;
   }

   @Override
   public final void onResult(Object[] result, boolean success) {
      switch(this.id) {
      case 0:
         app.dispatch3.TaskRunnable resultTask = new app.dispatch3.TaskRunnable(processor, success, result, 9);
         processor.activity.runOnUiThread(resultTask);
         return;
      default:
         TaskRunnable task = new TaskRunnable(processor, 29);
         processor.activity.runOnUiThread(task);
      }
   }
}
