/*
 * Wraps the JSON of one cart-mutation user error, whose fields are read through ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * An error in what a cart mutation was given: its field and message.
 */
public final class UserErrorNode extends graphql.ResponseObject {
    public UserErrorNode(JsonObject json) {
        super(json);
    }
}
