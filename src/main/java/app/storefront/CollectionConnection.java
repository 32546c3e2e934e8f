/*
 * Wraps one page of collections as JSON, read through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A page of collections.
 */
public final class CollectionConnection extends graphql.ResponseObject {
    public CollectionConnection(JsonObject json) {
        super(json);
    }
}
