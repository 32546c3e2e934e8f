/*
 * Delivers a store request's result to the customise screen: mode 0 sends the first result element
 * to showVariant, and any other mode sends it to showProduct. A failed request sends null, so both
 * methods must accept null.
 */
package com.belrito.base.activity;

import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.service.ResultCallback;

/**
 * Hands the customise screen what the store sent: mode 0 the variant matched to the asked options,
 * mode 1 the product fetched by id. A failed request hands on null.
 */
public final class ActivityCallback implements ResultCallback {
    public final CustomizeProductDetailActivity activity;
    public final int mode;

    public ActivityCallback(CustomizeProductDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        Object found = success ? result[0] : null;
        if (mode == 0) {
            activity.showVariant((ProductVariant) found);
        } else {
            activity.showProduct((Product) found);
        }
    }
}
