/*
 * Wraps the JSON of a variant count for ResponseObject's field reads.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A count, and whether it is exact.
 */
public final class VariantCount extends graphql.ResponseObject {
    public VariantCount(JsonObject json, int tag) {
        super(json);
    }
}
