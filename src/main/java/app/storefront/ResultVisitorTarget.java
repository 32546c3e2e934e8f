/*
 * Appends one selection set's fields to a shared StringBuilder through AbstractQuery.startField.
 * Each nested method writes a field name and an opening brace, lets a callback write the child's
 * fields into the same buffer, then writes the closing brace. Text is appended as calls are made,
 * so selections appear in call order.
 */
package app.storefront;

import com.google.android.gms.common.internal.a_2;
import com.google.gson.internal.bind.AnalyticsHub;

import querybuilder.AbstractQuery;

/**
 * Writes one selection set of a query.
 */
public final class ResultVisitorTarget extends AbstractQuery {
    public ResultVisitorTarget(StringBuilder builder) {
        super(builder);
    }

    /** A selection set of the given kind of object; the kind doesn't change the text. */
    public ResultVisitorTarget(int kind, StringBuilder builder) {
        super(builder);
    }

    /** Lets a visitor write its part of this selection set. */
    public void addSelection(QueryVisitor visitor) {
        visitor.visit(this);
    }

    public void withAmount() {
        // Writes only the field name; any separator comes from startField.
        startField("amount");
    }

    public void withCurrencyCode() {
        startField("currencyCode");
    }

    public void addIdField() {
        startField("id");
    }

    /** sellingPlan{...}, its fields from the renderer. */
    public void addSellingPlan(QueryRenderer renderer) {
        startField("sellingPlan");
        // The cast exposes the buffer that startField wrote into, so the brace follows the name,
        // giving sellingPlan{...}.
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append('{');
        // The renderer writes through a QueryStringBuilder over the same buffer, not through a
        // ResultVisitorTarget.
        renderer.render(new QueryStringBuilder(builder));
        builder.append('}');
    }

    /** defaultAddress{...}, its fields from the definition. */
    public void addDefaultAddress(QueryDefinition definition) {
        startField("defaultAddress");
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append('{');
        // The definition gets a nested target over the same buffer, so its fields land inside the
        // braces.
        definition.define(new ResultVisitorTarget(14, builder));
        builder.append('}');
    }

    /** cart{...} with the app's cart fields. */
    public void addCart() {
        startField("cart");
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append('{');
        // The cart fields come from a_2.a, which receives a nested target over the same buffer.
        a_2.a(new ResultVisitorTarget(8, builder));
        builder.append('}');
    }

    /** variant{...}: the variant's id (read by the reorder), then the line-item variant fields of AnalyticsHub.defineLineItemVariant. */
    public void addVariant(AnalyticsHub definition) {
        startField("variant");
        StringBuilder builder = (StringBuilder) queryBuilder;
        builder.append('{');
        ResultVisitorTarget variant = new ResultVisitorTarget(27, builder);
        // id is added before the definition's fields, so it is always the first field inside
        // variant{...}.
        variant.addIdField();
        definition.defineLineItemVariant(variant);
        builder.append('}');
    }
}
