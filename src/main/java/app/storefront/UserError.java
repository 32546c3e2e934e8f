/*
 * Wraps a mutation user error's JSON and reads its message.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A user error of a storefront mutation: the field it concerns and its message.
 */
public final class UserError extends graphql.ResponseObject {
    public UserError(JsonObject json) {
        super(json);
    }

    /**
     * The cast throws ClassCastException when the stored message is not a String.
     */
    public String getMessage() {
        return (String) get("message");
    }
}
