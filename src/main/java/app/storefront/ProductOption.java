/*
 * Wraps a product option's JSON for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A product option (size, colour, ...) and its values.
 */
public final class ProductOption extends graphql.ResponseObject {
    public ProductOption(JsonObject json) {
        super(json);
    }
}
