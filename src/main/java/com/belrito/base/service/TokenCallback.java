package com.belrito.base.service;

import com.belrito.BelritoApplication;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;
import java.util.Date;

import app.storefront.CustomerAccessToken;
import app.storefront.SuccessResult;
import storefront.GraphCall;

/**
 * Finishes a storefront login: once the customer is read with the new access token, the token is
 * stored and the customer counts as logged in; the callback gets the token.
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
            RequestService.saveAccessToken(accessToken);
            BelritoApplication.instance.loggedIn = true;
            callback.onResult(new Object[] {accessToken}, true);
        } else {
            callback.onResult(new Object[] {response.getErrors().get(0).message()}, false);
        }
    }

    @Override
    public void onFailure(IOException error) {
        callback.onResult(new Object[] {error}, false);
    }
}
