/*
 * Wraps a mutation response's data. customerAccessTokenCreate is read as its typed payload, and
 * every other field takes the generic path.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * The data of a storefront mutation's response: its top-level fields.
 */
public final class ResponseData extends graphql.ResponseObject {
    public ResponseData(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        return "customerAccessTokenCreate".equals(field) ? new CustomerAccessTokenCreate(json) : super.child(field, json);
    }
}
