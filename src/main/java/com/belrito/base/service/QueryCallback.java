/*
 * Reuses PageService.store, so a page found by handle is converted and saved exactly like one from
 * fetchPages.
 */
package com.belrito.base.service;

import com.google.gson.JsonElement;
import com.shopify.graphql.support.TopLevelResponse;

import storefront.GraphCall;

import java.io.IOException;

/**
 * The storefront's answer to a page query (page(handle:...)): the page found is stored and handed
 * to the callback; a missing page, errors or no answer give it a failure.
 */
public final class QueryCallback implements GraphCall.Callback {
    public final ResultCallback callback;
    public final int kind;

    public QueryCallback(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(TopLevelResponse response) {
        // GraphQL errors are treated like a missing page by leaving found null, so both reach the
        // same failure branch.
        JsonElement found = response.getErrors().isEmpty() ? response.getData().get("page") : null;
        if (found == null || found.isJsonNull()) {
            callback.onResult(new Object[0], false);
            return;
        }
        callback.onResult(new Object[] {PageService.store(found.getAsJsonObject())}, true);
    }

    @Override
    public void onFailure(IOException error) {
        // A transport failure passes the IOException itself as result[0].
        callback.onResult(new Object[] {error}, false);
    }
}
