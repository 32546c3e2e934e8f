/*
 * Routes lifecycle events from the Shopify checkout sheet into the basket screen it was built for.
 * A completed checkout is handed to a CheckoutEventCallback on the UI thread. A later cancel
 * either sends the user home once or reloads the basket, depending on the activity's
 * checkoutCompleted and homeOpened flags. A failure is reported as a warning carrying the checkout
 * URL and is shown in an error dialog, and non-web links leave the sheet for an external app.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.belrito.BelritoApplication;
import com.belrito.base.service.ServiceResponse;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;
import com.shopify.checkoutsheetkit.CheckoutException;
import com.shopify.checkoutsheetkit.DefaultCheckoutEventProcessor;
import com.shopify.checkoutsheetkit.lifecycleevents.CheckoutCompletedEvent;
import com.shopify.checkoutsheetkit.pixelevents.PixelEvent;

import graphql.ResponseObject;
import com.belrito.R;

public final class BasketCheckoutEventProcessor extends DefaultCheckoutEventProcessor {
    /**
     * Basket screen whose flags and loading view the handlers read and write, and whose current
     * activity hosts dialogs and navigation.
     */
    public final CommonBasketActivity activity;

    @Override
    public final void onWebPixelEvent(PixelEvent pixelEvent) {
        super.onWebPixelEvent(pixelEvent);
    }

    public BasketCheckoutEventProcessor(CommonBasketActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onCheckoutCompleted(CheckoutCompletedEvent checkoutCompletedEvent) {
        // runOnUiThread runs CheckoutEventCallback mode 1 at once when already on the main thread
        // and posts it otherwise, so the callback may touch views.
        this.activity.runOnUiThread(new CheckoutEventCallback(1, this, checkoutCompletedEvent));
    }

    @Override
    public final void onCheckoutCanceled() {
        if (activity.checkoutCompleted) {
            // Open the home screen only once after a completed checkout
            if (!activity.homeOpened) {
                activity.homeOpened = true;
                Class screenClass = AppUtils.getScreenClass(AppUtils.getHomeScreen(), true);
                Intent intent = new Intent(activity.currentActivity(), screenClass);
                // reviewEnabled is unboxed here, so it must be non-null; the home screen gets
                // "review" when it is true and an empty string otherwise.
                intent.putExtra("from", BelritoApplication.instance.reviewEnabled.booleanValue() ? "review" : "");
                // Clearing the task drops the basket and anything under it, so Back from home
                // cannot return to a finished checkout.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.currentActivity().startActivity(intent);
                ((BelritoBaseActivity) activity.currentActivity()).finish();
                return;
            }
            return;
        }
        // A plain cancel shows the loading view, if there is one, and reloads the basket.
        // ProcessorResultCallback mode 0 receives the result.
        View view = activity.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        CommonBasketActivity.reloadBasket(new ProcessorResultCallback(this, 0));
    }

    @Override
    public final void onCheckoutFailed(CheckoutException checkoutException) {
        ResponseObject response = BelritoApplication.instance.checkout;
        if (response != null) {
            // The warning is sent only while the application holds a checkout response; the error
            // dialog below is shown either way.
            ServiceResponse.sendBugsnagWarning((String) response.get("checkoutUrl"), checkoutException.toString(), "Storefront", "onCheckoutFailed", null);
        }
        // CheckoutEventCallback mode 2 receives the exception and is handed to the dialog
        // alongside the OK button title.
        new AlertDialogBuilder(activity.currentActivity()).showError(checkoutException.getErrorCode(), checkoutException.getErrorDescription(), activity.getString(R.string.button_title_ok), new CheckoutEventCallback(2, this, checkoutException), false);
    }

    @Override
    public final void onCheckoutLinkClicked(Uri uri) {
        // Links that are not http(s) are offered to an external app, and any failure, such as no
        // handler, is ignored. The default handler runs for the http(s) links.
        if (!URLUtil.isNetworkUrl(uri.toString())) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                this.activity.startActivity(intent);
            } catch (Exception unused) {
            }
            return;
        }
        super.onCheckoutLinkClicked(uri);
    }
}
