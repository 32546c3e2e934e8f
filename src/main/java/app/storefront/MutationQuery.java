/*
 * Writes cart mutation root fields straight into one shared buffer. Each root field writes its
 * name, then its argument literal built from CartLineItem.appendTo, then a braced payload filled
 * by a QueryVisitor.
 */
package app.storefront;

import graphql.GraphId;

import java.util.List;

import querysupport.BuilderBase;

/**
 * A storefront mutation being written: its cart root fields, each with the payload fields a visitor
 * selects. Its text is its toString().
 */
public final class MutationQuery extends BuilderBase {
    public MutationQuery(StringBuilder builder) {
        super(builder);
    }

    /** cartCreate(input:{lines:[...]}){...}: a new cart holding the lines. */
    public MutationQuery cartCreate(List<CartLineItem> lines, QueryVisitor payload) {
        startField("cartCreate");
        // The cast exposes the buffer that startField just wrote into, so the arguments follow the
        // field name directly.
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append("(input:{lines:");
        // For one line this yields, for example,
        // cartCreate(input:{lines:[{merchandiseId:"X",quantity:2}]}).
        appendLines(builder, lines);
        builder.append("})");
        appendPayload(builder, payload);
        return this;
    }

    /** cartLinesAdd(cartId:"...",lines:[...]){...}: the lines added to that cart. */
    public MutationQuery cartLinesAdd(GraphId cartId, List<CartLineItem> lines, QueryVisitor payload) {
        startField("cartLinesAdd");
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append("(cartId:");
        // writeString adds the cart id as a quoted string literal.
        writeString(builder, cartId.toString());
        builder.append(",lines:");
        appendLines(builder, lines);
        builder.append(')');
        appendPayload(builder, payload);
        return this;
    }

    /**
     * An empty list writes []. Lines are comma-separated and keep their list order.
     */
    private static void appendLines(StringBuilder builder, List<CartLineItem> lines) {
        builder.append('[');
        String separator = "";
        for (CartLineItem line : lines) {
            builder.append(separator);
            line.appendTo(builder);
            separator = ",";
        }
        builder.append(']');
    }

    private static void appendPayload(StringBuilder builder, QueryVisitor payload) {
        builder.append('{');
        // The visitor writes into a fresh ResultVisitorTarget over the same buffer, so its fields
        // land between the braces.
        payload.visit(new ResultVisitorTarget(builder));
        builder.append('}');
    }

    @Override
    public String toString() {
        return queryBuilder.toString();
    }
}
