/*
 * Handles toolbar clicks on the web checkout screen's WebView. Back and forward move through
 * history only when it allows. Other ids open or share the current URL, close the screen, or, for
 * any unlisted id, start the main screen and finish this one.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.util.AppUtils;

import queries.RealmQueries;

public final class WebCheckoutClickListener implements View.OnClickListener {
   public final int id;
   public final CommonWebCheckoutActivity activity;

   public WebCheckoutClickListener(CommonWebCheckoutActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 0:
         if (activity.webView.canGoBack()) {
            activity.webView.goBack();
         }
         return;
      case 1:
         if (activity.webView.canGoForward()) {
            activity.webView.goForward();
         }
         return;
      case 2:
         // Opening the URL can throw, e.g. with no app to handle it or a null URL. The empty catch
         // turns that into a click that does nothing.
         try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.webView.getUrl())));
         } catch (Exception e) {
         }
         return;
      case 3:
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setType("text/plain");
         shareIntent.putExtra("android.intent.extra.TEXT", activity.webView.getUrl());
         // The chooser lets the user pick the app that receives the URL as plain text.
         activity.startActivity(Intent.createChooser(shareIntent, "Sharing Options"));
         return;
      case 4:
         activity.onBackPressed();
         return;
      default:
         Class target = AppUtils.findActivityClass(AppUtils.getMainScreen(), true);
         Intent intent = new Intent(activity, target);
         // The main screen receives "review" when review settings exist in local storage and
         // "order" otherwise.
         intent.putExtra("from", RealmQueries.findReviewSettings(io.realm.Realm.getDefaultInstance()) != null ? "review" : "order");
         activity.startActivity(intent);
         activity.finish();
      }
   }
}
