/*
 * Callback that receives the root ShopifyQuery and adds its selection to it.
 */
package graph;

import app.storefront.ShopifyQuery;

/**
 * Defines the root selection of a storefront query.
 */
public interface QueryBuilder {
    void onRequest(ShopifyQuery query);
}
