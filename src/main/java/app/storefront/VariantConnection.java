/*
 * Wraps the JSON of one page of variants for ResponseObject's field reads.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A page of a product's variants.
 */
public final class VariantConnection extends graphql.ResponseObject {
    public VariantConnection(JsonObject json) {
        super(json);
    }
}
