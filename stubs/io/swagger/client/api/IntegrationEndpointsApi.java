// Stand-in for the app back end's generated client (io.swagger.client): the integration APIs the
// product page calls (see ApiClient). c(productId, callback) is the review-summary call, answered
// off the main thread from the data file's "reviewSummaries" section, by product id, with the
// reviews sent here since (kept in memory) counted in; createReview(productId, rating, text,
// callback) takes a customer's review.
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ReviewSummaryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IntegrationEndpointsApi {
    /** The ratings of the reviews sent to this back end, by product id. */
    public static final Map<String, List<Float>> SENT_RATINGS = new ConcurrentHashMap<>();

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
                List<Float> sent = SENT_RATINGS.getOrDefault(productId, new ArrayList<>());
                if (summary == null && sent.isEmpty()) {
                    throw new ApiException("404 Not Found: reviewSummaries/" + productId);
                }
                if (summary == null) {
                    summary = new ReviewSummaryDto();
                    summary.reviewCount = 0;
                    summary.averageRating = 0f;
                }
                float total = summary.averageRating * summary.reviewCount;
                for (float rating : sent) {
                    total += rating;
                }
                summary.reviewCount += sent.size();
                summary.averageRating = total / summary.reviewCount;
                callback.j(200, summary);
            } catch (ApiException e) {
                callback.u(e, 404);
            }
        }).start();
    }

    /** Takes a review of the product (a rating of 1 to 5 and its text); the callback hears on a background thread. */
    public void createReview(String productId, float rating, String text, ApiCallback<Object> callback) throws ApiException {
        new Thread(() -> {
            if (rating < 1 || rating > 5) {
                callback.u(new ApiException("400 Bad Request: the rating must be 1 to 5"), 400);
                return;
            }
            SENT_RATINGS.computeIfAbsent(productId, id -> new ArrayList<>()).add(rating);
            callback.j(201, null);
        }).start();
    }
}
