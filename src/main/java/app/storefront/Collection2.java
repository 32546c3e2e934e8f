package app.storefront;

import com.google.gson.JsonObject;

/**
 * A collection of products.
 */
public final class Collection2 extends graphql.ResponseObject {
    public Collection2(JsonObject json) {
        super(json);
    }
}
