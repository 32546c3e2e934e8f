/*
 * Wraps a variant's JSON. Its prices are read as MoneyV2, and its id is exposed as a GraphId.
 */
package app.storefront;

import com.google.gson.JsonObject;
import graphql.GraphId;

/**
 * A product variant: its title, price, options and availability.
 */
public final class ProductVariant extends graphql.ResponseObject {
    public ProductVariant(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // Both compareAtPrice and price become MoneyV2, so getCompareAtPrice can cast its value.
        return "compareAtPrice".equals(field) || "price".equals(field) ? new MoneyV2(json) : super.child(field, json);
    }

    public GraphId getId() {
        // A missing id gives null; otherwise each call builds a new GraphId.
        return get("id") == null ? null : new GraphId((String) get("id"));
    }

    public MoneyV2 getCompareAtPrice() {
        return (MoneyV2) get("compareAtPrice");
    }
}
