/*
 * Wraps an order's JSON object. Its typed children let the getters cast safely.
 */
package app.storefront;

import com.google.gson.JsonObject;
import graphql.GraphId;

/**
 * A customer's order: its id, currency, total and line items.
 */
public final class Order extends graphql.ResponseObject {
    public Order(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // totalPrice and lineItems get typed wrappers so that getTotalPrice and getLineItems can
        // cast them. Any other object falls back to super.child.
        switch (field) {
            case "totalPrice":
                return new MoneyV2(json);
            case "lineItems":
                return new OrderLineItemConnection(json);
            default:
                return super.child(field, json);
        }
    }

    public GraphId getId() {
        // A missing id gives null. Otherwise each call builds a new GraphId from the string.
        return get("id") == null ? null : new GraphId((String) get("id"));
    }

    public String getCurrencyCode() {
        return (String) get("currencyCode");
    }

    public MoneyV2 getTotalPrice() {
        return (MoneyV2) get("totalPrice");
    }

    public OrderLineItemConnection getLineItems() {
        return (OrderLineItemConnection) get("lineItems");
    }
}
