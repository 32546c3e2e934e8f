/*
 * Wraps a taxonomy category's JSON object for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A product's taxonomy category.
 */
public final class Category extends graphql.ResponseObject {
    public Category(JsonObject json, int tag) {
        super(json);
    }
}
