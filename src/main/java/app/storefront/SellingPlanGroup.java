/*
 * Wraps a selling-plan group's JSON for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A group of selling plans (subscriptions) of a product.
 */
public final class SellingPlanGroup extends graphql.ResponseObject {
    public SellingPlanGroup(JsonObject json) {
        super(json);
    }
}
