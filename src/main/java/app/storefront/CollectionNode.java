/*
 * Wraps a collection's JSON object, read through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A collection of products.
 */
public final class CollectionNode extends graphql.ResponseObject {
    public CollectionNode(JsonObject json) {
        super(json);
    }
}
