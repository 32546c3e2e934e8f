/*
 * Wraps the JSON of one cart-mutation warning for ResponseObject's field reads.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A warning from a cart mutation.
 */
public final class WarningNode extends graphql.ResponseObject {
    public WarningNode(JsonObject json) {
        super(json);
    }
}
