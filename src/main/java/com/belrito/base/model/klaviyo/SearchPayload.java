package com.belrito.base.model.klaviyo;

/**
 * The properties of Klaviyo's "Product Search" event: the query and how many products it found.
 */
public final class SearchPayload {
    private final String query;
    private final int resultCount;

    public SearchPayload(String query, int resultCount) {
        this.query = query;
        this.resultCount = resultCount;
    }
}
