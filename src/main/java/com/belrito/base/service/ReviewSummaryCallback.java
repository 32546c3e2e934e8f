/*
 * Bridges the generated API client's callback to ResultCallback. j passes the review summary with
 * true, and u passes the ApiException itself with false. The stored product, request id and mode
 * are not used by these two methods.
 */
package com.belrito.base.service;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ReviewSummaryDto;

/**
 * The back end's answer to a product's review-summary request (sent with requestId): hands the
 * summary, or the failure, to the callback.
 */
public final class ReviewSummaryCallback implements ApiCallback<ReviewSummaryDto> {
    public final String productId;
    public final String requestId;
    public final ResultCallback callback;
    public final int mode;

    public ReviewSummaryCallback(String productId, String requestId, ResultCallback callback, int mode) {
        this.productId = productId;
        this.requestId = requestId;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void j(int statusCode, ReviewSummaryDto result) {
        callback.onResult(new Object[] {result}, true);
    }

    @Override
    public void u(ApiException error, int statusCode) {
        // The status code is not forwarded, only the exception.
        callback.onResult(new Object[] {error}, false);
    }
}
