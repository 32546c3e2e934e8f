/*
 * Wraps an access token's JSON object, read through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A signed-in customer's access token with its expiry.
 */
public final class CustomerAccessToken extends graphql.ResponseObject {
    public CustomerAccessToken(JsonObject json) {
        super(json);
    }
}
