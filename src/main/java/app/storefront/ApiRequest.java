/*
 * Builds a storefront mutation's text in the StringBuilder it hands to BuilderBase; toString
 * returns everything appended so far.
 */
package app.storefront;

import querysupport.BuilderBase;

/**
 * A storefront mutation being written field by field (e.g. the login mutation); its text is its
 * toString().
 */
public final class ApiRequest extends BuilderBase {
    public ApiRequest(StringBuilder builder) {
        super(builder);
    }

    @Override
    public String toString() {
        return queryBuilder.toString();
    }
}
