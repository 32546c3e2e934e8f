/*
 * Wraps a product page. Its edges and pageInfo are read as typed children, and products() and
 * pageInfo() cast them back out. Each edge's node becomes a Product, so products() can collect one
 * Product per edge in the order of the edges.
 */
package app.storefront;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of products: its edges (cursor and product) and its page info.
 */
public final class ProductConnection extends graphql.ResponseObject {
    public ProductConnection(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        switch (field) {
            case "edges":
                // Each edge becomes an anonymous ResponseObject whose node child is read as a
                // Product, the type products() casts to.
                return new graphql.ResponseObject(json) {
                    @Override
                    protected graphql.ResponseObject child(String edgeField, JsonObject edgeJson) {
                        return "node".equals(edgeField) ? new Product(edgeJson) : super.child(edgeField, edgeJson);
                    }
                };
            case "pageInfo":
                // PageInfo's SchemaViolationError is rethrown as an IllegalArgumentException that
                // keeps it as the cause, so one unexpected pageInfo field fails the whole read.
                try {
                    return new PageInfo(json);
                } catch (SchemaViolationError e) {
                    throw new IllegalArgumentException(e);
                }
            default:
                return super.child(field, json);
        }
    }

    /** The products of the page, in order. */
    public List<Product> products() {
        List<Product> products = new ArrayList<>();
        for (Object edge : (List<?>) get("edges")) {
            // Each edge is cast to graphql.ResponseObject and its node to Product, which matches
            // what child built for edges.
            products.add((Product) ((graphql.ResponseObject) edge).get("node"));
        }
        return products;
    }

    public PageInfo pageInfo() {
        return (PageInfo) get("pageInfo");
    }
}
