/*
 * Plain holders whose public fields mirror an order line item's JSON shape. The fields stay null
 * until something assigns them.
 */
package app.storefront;

/**
 * One line item of an order: the item's title and its variant's title.
 */
public final class LineItemEdge {
    public LineItemNode node;

    /** The line item. */
    public static final class LineItemNode {
        public String title;
        public Variant variant;
    }

    /** The line item's variant. */
    public static final class Variant {
        public String title;
    }
}
