/*
 * Handles a checkout sheet event for the basket that the processor holds. Mode 1 reads the order
 * id of a CheckoutCompletedEvent, saves it, empties the cart and redraws the lines and totals. Any
 * other mode fetches the cart again and hands the answer to ProcessorResultCallback 1.
 */
package com.belrito.base.activity;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;
import com.shopify.checkoutsheetkit.lifecycleevents.CheckoutCompletedEvent;

/**
 * A checkout sheet event, on the basket's UI thread. Mode 1: the checkout completed; the order is
 * recorded ("lastOrderId") and the basket cleared. Mode 2: the failure dialog was closed; the
 * basket is loaded again.
 */
public final class CheckoutEventCallback implements Runnable {
    private final int mode;
    private final BasketCheckoutEventProcessor processor;
    private final Object event;

    public CheckoutEventCallback(int mode, BasketCheckoutEventProcessor processor, Object event) {
        this.mode = mode;
        this.processor = processor;
        this.event = event;
    }

    @Override
    public void run() {
        CommonBasketActivity activity = processor.activity;
        if (mode == 1) {
            // In mode 1 the event must be a CheckoutCompletedEvent, otherwise the cast throws.
            CheckoutCompletedEvent completed = (CheckoutCompletedEvent) event;
            BelritoApplication.instance.preferences.edit().putString("lastOrderId", completed.getOrderDetails().getId()).apply();
            activity.checkoutCompleted = true;
            AppUtils.resetCart();
            // The lines and then the totals are redrawn from the cart as resetCart left it.
            activity.reloadItems();
            activity.updateTotals();
            return;
        }
        CommonBasketActivity.reloadBasket(new ProcessorResultCallback(processor, 1));
    }
}
