// Stand-in for the app back end's generated client (io.swagger.client): the integration APIs the
// product page calls (see ApiClient). c(productId, callback) is the review-summary call, answered
// off the main thread from the data file's "reviewSummaries" section, by product id.
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ReviewSummaryDto;

import java.util.Map;

public final class IntegrationEndpointsApi {
    private final ApiClient apiClient;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Asks for the product's review summary; the callback hears on a background thread. */
    public void c(String productId, ApiCallback<ReviewSummaryDto> callback) throws ApiException {
        new Thread(() -> {
            try {
                Map<String, ReviewSummaryDto> summaries = apiClient.execute("reviewSummaries",
                        new TypeToken<Map<String, ReviewSummaryDto>>() { }.getType());
                ReviewSummaryDto summary = summaries.get(productId);
                if (summary == null) {
                    throw new ApiException("404 Not Found: reviewSummaries/" + productId);
                }
                callback.j(200, summary);
            } catch (ApiException e) {
                callback.u(e, 404);
            }
        }).start();
    }
}
