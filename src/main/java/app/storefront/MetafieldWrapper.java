/*
 * Wraps a metafield's JSON object for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A metafield: its namespace, key, type and value.
 */
public final class MetafieldWrapper extends graphql.ResponseObject {
    public MetafieldWrapper(JsonObject json) {
        super(json);
    }
}
