package app.storefront;

/**
 * One order of an order connection: its node holds the order's line items.
 */
public final class OrderEdge {
    public OrderNode node;

    /** The order: its line items (edges of LineItemEdge). */
    public static final class OrderNode {
        public LineItems lineItems;
    }

    /** The order's line items. */
    public static final class LineItems {
        public java.util.List<Object> edges;
    }
}
