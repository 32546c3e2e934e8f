/*
 * Wraps a customer's JSON object. getFieldValue returns stored values as they are, except a string
 * id, which becomes a new GraphId on every call.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A customer account of the store.
 */
public final class Customer extends graphql.ResponseObject {
    public Customer(JsonObject json) {
        super(json);
    }

    /** A field's value; the id as a GraphId. */
    public Object getFieldValue(String field) {
        Object value = get(field);
        return "id".equals(field) && value instanceof String ? new graphql.GraphId((String) value) : value;
    }
}
