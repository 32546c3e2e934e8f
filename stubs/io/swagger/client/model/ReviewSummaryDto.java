// Stand-in for the app back end's generated client (io.swagger.client): a product's review
// summary (see IntegrationEndpointsApi).
package io.swagger.client.model;

public final class ReviewSummaryDto {
    public Integer reviewCount;
    public Float averageRating;
}
