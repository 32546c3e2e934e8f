/*
 * Continues a recommendation request once a session token arrives. A failed or empty token reports
 * an empty failure to the switch callback. Otherwise the token becomes the storefront state's
 * session token, and products are requested through a URL built from that token, the custom id and
 * the decoded product id. The same callback receives the products.
 */
package com.belrito.base.service;

import app.ui.callbacks.SwitchCallback;
import com.belrito.base.util.AppUtils;

import storefront.StorefrontState;

/**
 * Nosto's session for the custom recommendation customId: the token is kept and the product's
 * recommendations are asked for in it; without a session the product screen hears a failure.
 */
public final class SessionCallback implements ResultCallback {
    public final String customId;
    public final String productId;
    public final SwitchCallback callback;
    public final int kind;

    public SessionCallback(String customId, String productId, SwitchCallback callback, int kind) {
        this.customId = customId;
        this.productId = productId;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        if (!success || ((String) result[0]).isEmpty()) {
            callback.onCallback(new Object[0], false);
            return;
        }
        StorefrontState.sessionToken = (String) result[0];
        RecommendationService.requestProducts(
                RecommendationService.buildCustomUrl(StorefrontState.sessionToken, customId, AppUtils.decodeProductID(productId)), callback);
    }
}
