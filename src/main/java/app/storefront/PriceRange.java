/*
 * Wraps a product's price range JSON for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * The lowest and highest variant prices of a product.
 */
public final class PriceRange extends graphql.ResponseObject {
    public PriceRange(JsonObject json) {
        super(json);
    }
}
