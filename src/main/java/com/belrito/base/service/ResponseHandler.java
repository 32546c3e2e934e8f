/*
 * Applies a customerUpdate mutation's answer to the locally stored customer. onResponse checks
 * GraphQL errors first, then the payload's customerUserErrors, and reports only the first message
 * of either with false. Only when both are empty does it open the default Realm, write the
 * returned names and phone onto the stored customer inside a transaction, and pass the returned
 * customer JSON with true. A network failure reports its message.
 */
package com.belrito.base.service;

import com.belrito.base.model.Person;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;

import app.storefront.MutationQuery;
import io.realm.Realm;
import storefront.GraphCall;

/**
 * Hears a customer mutation's response (kind 4: customerUpdate): the updated names and phone are
 * stored on the signed-in customer and callback is told [customer] and true; a GraphQL error, a
 * customer user error or no answer tells it [message] and false.
 */
public final class ResponseHandler implements GraphCall.Callback {
    private final ResultCallback callback;
    public final int kind;

    public ResponseHandler(MutationQuery mutation, ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(TopLevelResponse response) {
        if (!response.getErrors().isEmpty()) {
            callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
            return;
        }
        JsonObject payload = response.getData().getAsJsonObject("customerUpdate");
        // Only the first user error's message reaches the callback; the rest are dropped.
        if (payload.getAsJsonArray("customerUserErrors").size() > 0) {
            callback.onResult(new Object[] {payload.getAsJsonArray("customerUserErrors").get(0).getAsJsonObject().get("message").getAsString()}, false);
            return;
        }
        JsonObject updated = payload.getAsJsonObject("customer");
        Realm realm = io.realm.Realm.getDefaultInstance();
        Person customer = storage.RealmQueries.findCustomer(realm);
        realm.beginTransaction();
        customer.setFirstName(updated.get("firstName").getAsString());
        customer.setLastName(updated.get("lastName").getAsString());
        // A JSON null phone clears the stored phone instead of throwing from getAsString.
        customer.setPhone(updated.get("phone").isJsonNull() ? null : updated.get("phone").getAsString());
        realm.g();
        callback.onResult(new Object[] {updated}, true);
    }

    @Override
    public void onFailure(IOException error) {
        callback.onResult(new Object[] {error.getMessage()}, false);
    }
}
