/*
 * Holds the product id until the query is built; onRequest is called with the query being written
 * and adds one node field for that id.
 */
package requests;

import app.storefront.ShopifyQuery;
import com.google.gson.internal.bind.AnalyticsHub;
import graph.QueryBuilder;

/**
 * The storefront query for one product by its id: node(id){... on Product{...}}.
 */
public final class ProductSingleFetchCallback implements QueryBuilder {
    public final String productId;

    public ProductSingleFetchCallback(String productId) {
        this.productId = productId;
    }

    @Override
    public void onRequest(ShopifyQuery query) {
        query.addNode(productId, new AnalyticsHub(3));
    }
}
