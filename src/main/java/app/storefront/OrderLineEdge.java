/*
 * Wraps one edge of an order's line-item page and reads its node as an OrderLineItem.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * One line item of an order page.
 */
public final class OrderLineEdge extends graphql.ResponseObject {
    public OrderLineEdge(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // Only node is typed; other object fields fall back to super.child.
        return "node".equals(field) ? new OrderLineItem(json) : super.child(field, json);
    }

    public OrderLineItem getNode() {
        return (OrderLineItem) get("node");
    }
}
