/*
 * Wraps a cart's JSON object so its fields are read through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A cart: its lines, cost, buyer and checkout URL, as the storefront returns them.
 */
public final class CartNode extends graphql.ResponseObject {
    public CartNode(JsonObject json) {
        super(json);
    }
}
