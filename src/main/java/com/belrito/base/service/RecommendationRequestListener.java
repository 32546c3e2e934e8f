/*
 * Serves as both Volley listeners for one request: success turns the JSON's ids into a storefront
 * product fetch through RecommendationService, and an error fails the callback directly.
 */
package com.belrito.base.service;

import app.ui.callbacks.SwitchCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * The Rebuy request's answer (mode 3, {"data":[{"id":...}]}): the products it names are fetched
 * from the storefront for the product screen; its error (mode 4) gives the screen a failure.
 */
public final class RecommendationRequestListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final SwitchCallback callback;
    public final Ref.ObjectRef<String> url;
    public final int mode;

    public RecommendationRequestListener(SwitchCallback callback, Ref.ObjectRef<String> url, int mode) {
        this.callback = callback;
        this.url = url;
        this.mode = mode;
    }

    /**
     * The same constructor with the first two arguments swapped; both store identical fields.
     */
    public RecommendationRequestListener(Ref.ObjectRef<String> url, SwitchCallback callback, int mode) {
        this(callback, url, mode);
    }

    @Override
    public void onResponse(JSONObject response) {
        // optJSONArray gives null when "data" is missing, productIds then returns an empty list,
        // and loadProducts fails the callback without a storefront call.
        RecommendationService.loadProducts(RecommendationService.productIds(response.optJSONArray("data"), "id"), callback);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onCallback(new Object[0], false);
    }
}
