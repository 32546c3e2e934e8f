/*
 * Completes login once the customer query made with a new access token answers. On success the
 * customer fields build a Person with fixed id 1, which copyToRealmOrUpdate writes, with the token
 * and its expiry, over any earlier signed-in customer. The token is then saved through
 * RequestService, the app is marked logged in, and the callback receives the token. A GraphQL
 * error passes its first message with false, and a network failure passes the IOException itself.
 */
package com.belrito.base.service;

import com.belrito.BelritoApplication;
import com.belrito.base.model.Person;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;
import java.util.Date;

import app.storefront.CustomerAccessToken;
import app.storefront.SuccessResult;
import io.realm.Realm;
import storefront.GraphCall;

/**
 * Finishes a storefront login: once the customer is read with the new access token, the customer
 * (with the token and its expiry) is stored as the one signed-in Person, the token is kept and the
 * customer counts as logged in; the callback gets the token.
 */
public final class TokenCallback implements GraphCall.Callback {
    public final SuccessResult result;
    public final Object query;
    public final DataCallback callback;
    public final CustomerAccessToken[] tokens;
    public final String accessToken;
    public final Date expiry;

    public TokenCallback(SuccessResult result, Object query, DataCallback callback, CustomerAccessToken[] tokens, String accessToken, Date expiry) {
        this.result = result;
        this.query = query;
        this.callback = callback;
        this.tokens = tokens;
        this.accessToken = accessToken;
        this.expiry = expiry;
    }

    @Override
    public void onResponse(TopLevelResponse response) {
        if (response.getErrors().isEmpty()) {
            JsonObject fields = response.getData().getAsJsonObject("customer");
            Person person = new Person();
            // One signed-in customer: a new login replaces the last one.
            person.setId(1);
            // id is read without a null check, unlike the optional fields, so the query must
            // select it.
            person.setShopifyCustomerId(fields.get("id").getAsString());
            person.setEmail(string(fields, "email"));
            person.setFirstName(string(fields, "firstName"));
            person.setLastName(string(fields, "lastName"));
            person.setPhone(string(fields, "phone"));
            person.setShopifyAccessToken(accessToken);
            person.setShopifyAccessTokenExpireDate(expiry);
            // The write is committed before the logged-in flag and the callback, so anything
            // reacting to the callback finds the customer stored.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(person);
            realm.commitTransaction();
            RequestService.saveAccessToken(accessToken);
            BelritoApplication.instance.loggedIn = true;
            callback.onResult(new Object[] {accessToken}, true);
        } else {
            callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
        }
    }

    private static String string(JsonObject fields, String name) {
        JsonElement value = fields.get(name);
        // Absent or JSON-null fields become null rather than throwing from getAsString.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Override
    public void onFailure(IOException error) {
        callback.onResult(new Object[] {error}, false);
    }
}
