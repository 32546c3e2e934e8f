/*
 * Exposes four cart methods to JavaScript running in a WebView of CommonShowcaseUrlActivity.
 * WebView calls arrive off the UI thread, so each method wraps its arguments in a task object and
 * posts it with runOnUiThread. The uuid and variant JSON strings are passed in the order each task
 * class takes them: addToCart and updateQuantity put the variant first, removeFromCart puts the
 * uuid first.
 */
package com.belrito.base.activity;

import android.webkit.JavascriptInterface;

import bridge.ArgsRunnable;
import tracking.ArgsTask;

public final class CheckoutJsBridge {
   public final CommonShowcaseUrlActivity activity;

   public CheckoutJsBridge(CommonShowcaseUrlActivity activity) {
      this.activity = activity;
   }

   @JavascriptInterface
   public void addToCart(String uuidJson, String variantJson) {
      ArgsRunnable task = new ArgsRunnable(this, variantJson, uuidJson, 19);
      this.activity.runOnUiThread(task);
   }

   @JavascriptInterface
   public void checkout() {
      ShowcaseBridgeRunnable task = new ShowcaseBridgeRunnable(this, 5);
      this.activity.runOnUiThread(task);
   }

   @JavascriptInterface
   public void removeFromCart(String uuidJson, String variantJson) {
      ActivityTaskRunnable task = new ActivityTaskRunnable(this, uuidJson, variantJson);
      this.activity.runOnUiThread(task);
   }

   @JavascriptInterface
   public void updateQuantity(String uuidJson, String variantJson, int qty) {
      ArgsTask task = new ArgsTask(this, variantJson, uuidJson, qty, 1);
      this.activity.runOnUiThread(task);
   }
}
