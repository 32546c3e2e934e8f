package app.storefront;

/**
 * The storefront's predictive search result (products, collections and queries matching a typed
 * term), as the GraphQL response hands it over.
 */
public final class PredictiveSearchResult {
}
