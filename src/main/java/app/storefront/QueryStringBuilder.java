/*
 * Query string builder that only wraps a StringBuilder through BuilderBase.
 */
package app.storefront;

import querysupport.BuilderBase;

public final class QueryStringBuilder extends BuilderBase {
    public QueryStringBuilder(StringBuilder builder) {
        super(builder);
    }
}
