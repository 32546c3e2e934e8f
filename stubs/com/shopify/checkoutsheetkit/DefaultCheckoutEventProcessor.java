// Stand-in for Shopify Checkout Sheet Kit's DefaultCheckoutEventProcessor: the app's checkout events base; links open with ACTION_VIEW.
package com.shopify.checkoutsheetkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.shopify.checkoutsheetkit.lifecycleevents.CheckoutCompletedEvent;
import com.shopify.checkoutsheetkit.pixelevents.PixelEvent;

/**
 * Hears what the checkout sheet reports: completed, canceled, failed, a link tapped, a pixel event.
 */
public abstract class DefaultCheckoutEventProcessor {
    private final Context context;

    public DefaultCheckoutEventProcessor(Context context) {
        this.context = context;
    }

    public abstract void onCheckoutCompleted(CheckoutCompletedEvent event);

    public abstract void onCheckoutCanceled();

    public abstract void onCheckoutFailed(CheckoutException error);

    /** Opens the link in the app that handles it. */
    public void onCheckoutLinkClicked(Uri uri) {
        // This stub opens every link with ACTION_VIEW, while the kit's processor picks the intent
        // by scheme: dialer for tel, mail for mailto, browser for http and https.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Pixel events are not used by default. */
    public void onWebPixelEvent(PixelEvent event) {
    }
}
