/*
 * Turns a basket request's result into UI work. Every id is posted to the basket's UI thread,
 * either as a BasketUiRunnable, which also gets the result array, or as a BasketStateRunnable,
 * which gets only the success flag.
 */
package com.belrito.base.activity;

import com.belrito.base.service.ResultCallback;

/**
 * Hears a basket cart request and hands its outcome to the basket screen on the UI thread: the
 * line, cart and discount requests (0, 1, 2, 4) to BasketUiRunnable, the checkout preparation (5)
 * and the route protection requests (8 to 11) to BasketStateRunnable.
 */
public final class BasketRequestCallback implements ResultCallback {
    public final CommonBasketActivity activity;
    public final int id;

    public BasketRequestCallback(CommonBasketActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        switch (id) {
            case 4:
                // Id 4, the discount removal, is handed on as mode 0 and shares BasketUiRunnable's
                // handling with id 0.
                activity.runOnUiThread(new BasketUiRunnable(activity, success, result, 0));
                return;
            case 5:
                // The checkout preparation is passed as mode 0 of BasketStateRunnable, while ids 8
                // to 11 keep their own number.
                activity.runOnUiThread(new BasketStateRunnable(activity, success, 0));
                return;
            case 8:
            case 9:
            case 10:
            case 11:
                activity.runOnUiThread(new BasketStateRunnable(activity, success, id));
                return;
            default:
                // Every other id, such as 2 from reloadBasket or 6 from the gift card update,
                // reaches BasketUiRunnable with its own number.
                activity.runOnUiThread(new BasketUiRunnable(activity, success, result, id));
        }
    }
}
