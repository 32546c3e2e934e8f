/*
 * Wraps a page of order line items. Each edges entry is read as an OrderLineEdge.
 */
package app.storefront;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A page of an order's line items.
 */
public final class OrderLineItemConnection extends graphql.ResponseObject {
    public OrderLineItemConnection(JsonObject json) {
        super(json);
    }

    @Override
    protected graphql.ResponseObject child(String field, JsonObject json) {
        // Other object fields, such as pageInfo, take the default path.
        return "edges".equals(field) ? new OrderLineEdge(json) : super.child(field, json);
    }

    public List<?> getEdges() {
        return (List<?>) get("edges");
    }
}
