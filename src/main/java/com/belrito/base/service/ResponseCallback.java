/*
 * Adapts a storefront GraphQL call to the blog callback. A clean response passes the blog's
 * articles object as the single result with true. GraphQL errors, missing data or a transport
 * failure all report false.
 */
package com.belrito.base.service;

import app.ui.callbacks.BlogCallback;

import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;

import storefront.GraphCall;

/**
 * Hands a blog page the storefront answered to the blog callback: its articles, or a failure.
 */
public final class ResponseCallback implements GraphCall.Callback {
    private final BlogCallback callback;
    private final Query<?> query;
    private final int kind;

    public ResponseCallback(BlogCallback callback, Query<?> query, int kind) {
        this.callback = callback;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void onResponse(TopLevelResponse response) {
        // Any error counts as failure, even when data also came back, and the callback then gets
        // an empty array rather than a message.
        if (!response.getErrors().isEmpty() || response.getData() == null) {
            callback.onResult(new Object[0], false);
            return;
        }
        callback.onResult(new Object[]{response.getData().getAsJsonObject("blog").getAsJsonObject("articles")}, true);
    }

    @Override
    public void onFailure(IOException error) {
        callback.onResult(new Object[]{error.getMessage()}, false);
    }
}
