/*
 * Reads the token-create payload. Each object child becomes a typed wrapper chosen by its field
 * name.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * The storefront's customerAccessTokenCreate payload: the token and the customer's user errors.
 */
public final class CustomerAccessTokenCreate extends graphql.ResponseObject {
    public CustomerAccessTokenCreate(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // Every object field other than customerAccessToken is read as a UserError.
        return "customerAccessToken".equals(field) ? new CustomerAccessTokenType(json) : new UserError(json);
    }
}
