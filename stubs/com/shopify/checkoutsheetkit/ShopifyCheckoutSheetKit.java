// Stand-in for Shopify Checkout Sheet Kit's entry point: present() opens the checkout URL (ACTION_VIEW, no sheet here) and keeps the URL and processor; complete/cancel/fail report the outcome to it.
package com.shopify.checkoutsheetkit;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.shopify.checkoutsheetkit.lifecycleevents.CheckoutCompletedEvent;

/**
 * Presents checkouts: the URL opened, and the outcome told to the processor.
 */
public final class ShopifyCheckoutSheetKit {
    private static final Configuration CONFIGURATION = new Configuration();
    private static String presentedUrl;
    private static DefaultCheckoutEventProcessor processor;

    private ShopifyCheckoutSheetKit() {
    }

    public static void configure(ConfigurationUpdater updater) {
        updater.configure(CONFIGURATION);
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    /** Opens the checkout at url; the processor hears how it ends. */
    public static void present(String url, ComponentActivity context, DefaultCheckoutEventProcessor eventProcessor) {
        presentedUrl = url;
        processor = eventProcessor;
        // Here the URL only goes out as an ACTION_VIEW intent, whereas the kit shows its own
        // checkout sheet over the activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The URL last presented, or null. */
    public static String getPresentedUrl() {
        return presentedUrl;
    }

    /** The buyer finished: the processor hears of the order, then of the sheet closing. */
    public static void complete(String orderId) {
        processor.onCheckoutCompleted(new CheckoutCompletedEvent(new CheckoutCompletedEvent.OrderDetails(orderId)));
    }

    /** The buyer closed the sheet. */
    public static void cancel() {
        processor.onCheckoutCanceled();
    }

    /** The checkout failed. */
    public static void fail(String errorCode, String errorDescription) {
        processor.onCheckoutFailed(new CheckoutException(errorCode, errorDescription));
    }
}
