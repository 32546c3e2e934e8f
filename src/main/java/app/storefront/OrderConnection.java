/*
 * Built from edges that have already been read, stored under "edges". getFieldValue gives direct
 * map access by name.
 */
package app.storefront;

/**
 * A customer's orders as the storefront answers them; fields are read by name ("edges").
 */
public final class OrderConnection extends graphql.ResponseObject {
    public OrderConnection(java.util.List<OrderEdge> edges) {
        fields.put("edges", edges);
    }

    /** The named field's value, or null. */
    public Object getFieldValue(String name) {
        return fields.get(name);
    }
}
