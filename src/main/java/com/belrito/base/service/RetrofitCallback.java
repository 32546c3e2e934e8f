/*
 * Turns a cart mutation's response into the app's current cart. The data's first entry is taken as
 * the payload, whatever the mutation's field name, and parsed as a CartResponse. A schema
 * mismatch, a GraphQL error or the first user error is reported as one message with false.
 * Otherwise the global cart is replaced, even by null, and success reflects whether a cart came
 * back.
 */
package com.belrito.base.service;

import app.storefront.CartResponse;
import app.storefront.MutationQuery;
import app.storefront.UserErrorNode;
import com.belrito.BelritoApplication;
import com.google.gson.JsonElement;
import com.shopify.graphql.support.SchemaViolationError;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;

import storefront.GraphCall;

/**
 * Hears a cart mutation's response (its one payload: the cart, user errors and warnings): the cart
 * it returns becomes the app's cart (none when the storefront has no such cart), and callback is
 * told [cart] and whether there is one; a GraphQL error, a user error or no answer tells it
 * [message] and false.
 */
public final class RetrofitCallback implements GraphCall.Callback {
    private final ResultCallback callback;

    public RetrofitCallback(MutationQuery mutation, ResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void onResponse(TopLevelResponse response) {
        if (!response.getErrors().isEmpty()) {
            callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
            return;
        }
        // Takes the first field of data, so this works for any cart mutation whose response has
        // exactly one top-level field.
        JsonElement payload = response.getData().entrySet().iterator().next().getValue();
        CartResponse result;
        try {
            result = new CartResponse(payload.getAsJsonObject());
        } catch (SchemaViolationError e) {
            callback.onResult(new Object[] {e.getMessage()}, false);
            return;
        }
        if (result.getUserErrors() != null && !result.getUserErrors().isEmpty()) {
            callback.onResult(new Object[] {((UserErrorNode) result.getUserErrors().get(0)).get("message")}, false);
            return;
        }
        // Assigned before the callback runs, so listeners read the new cart; a null cart clears
        // it.
        BelritoApplication.instance.cart = result.getCart();
        callback.onResult(new Object[] {result.getCart()}, result.getCart() != null);
    }

    @Override
    public void onFailure(IOException error) {
        callback.onResult(new Object[] {error.getMessage()}, false);
    }
}
