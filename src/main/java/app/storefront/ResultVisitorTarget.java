package app.storefront;

import querysupport.BuilderBase;

/**
 * Writes one selection set of a query.
 */
public final class ResultVisitorTarget extends BuilderBase {
    public ResultVisitorTarget(StringBuilder builder) {
        super(builder);
    }
}
