package app.storefront;

import querysupport.BuilderBase;

/**
 * Writes one selection set of a query.
 */
public final class ResultVisitorTarget extends BuilderBase {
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
        startField("amount");
    }

    public void withCurrencyCode() {
        startField("currencyCode");
    }
}
