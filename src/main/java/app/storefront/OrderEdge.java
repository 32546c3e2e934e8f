/*
 * Plain holders that mirror an order edge's JSON shape: the edge, the order node and its line
 * items. The fields stay null until assigned.
 */
package app.storefront;

/**
 * One order of an order connection: its node holds the order's line items.
 */
public final class OrderEdge {
    public OrderNode node;

    /** The order: its id, name (e.g. "#1001"), currency, total and line items (edges of LineItemEdge). */
    public static final class OrderNode {
        public String id;
        public String name;
        public String currencyCode;
        /** The total (amount and currencyCode), as the storefront answers it. */
        public Object totalPrice;
        public LineItems lineItems;
    }

    /** The order's line items. */
    public static final class LineItems {
        /**
         * The entries are untyped Objects, so readers must cast each one themselves.
         */
        public java.util.List<Object> edges;
    }
}
