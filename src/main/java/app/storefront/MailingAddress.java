/*
 * Wraps a postal address's JSON object for reading through graphql.ResponseObject.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A postal address of a customer.
 */
public final class MailingAddress extends graphql.ResponseObject {
    public MailingAddress(JsonObject json) {
        super(json);
    }
}
