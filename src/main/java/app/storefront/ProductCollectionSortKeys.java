/*
 * Lists the collection product sort keys. fromGraphQl maps a GraphQL name to a key and falls back
 * to UNKNOWN_VALUE.
 */
package app.storefront;

/**
 * The storefront's sort keys for a collection's products (ProductCollectionSortKeys).
 */
public enum ProductCollectionSortKeys {
    BEST_SELLING, COLLECTION_DEFAULT, CREATED, ID, MANUAL, PRICE, RELEVANCE, TITLE, UNKNOWN_VALUE;

    /** The key named by its GraphQL spelling; UNKNOWN_VALUE for null or any other name. */
    public static ProductCollectionSortKeys fromGraphQl(String name) {
        for (ProductCollectionSortKeys key : values()) {
            // Matching is exact and case-sensitive: "PRICE" gives PRICE, but "price" gives
            // UNKNOWN_VALUE.
            if (key.name().equals(name)) {
                return key;
            }
        }
        return UNKNOWN_VALUE;
    }
}
