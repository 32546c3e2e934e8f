package app.storefront;

import com.google.gson.JsonObject;

/**
 * A customer access token of the storefront: accessToken and expiresAt.
 */
public final class CustomerAccessTokenType extends graphql.ResponseObject {
    public CustomerAccessTokenType(JsonObject json) {
        super(json);
    }
}
