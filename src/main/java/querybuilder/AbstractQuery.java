/*
 * Base for selection-set builders; it only passes the shared buffer to BuilderBase, which does all
 * the writing.
 */
package querybuilder;

import querysupport.BuilderBase;

/**
 * A selection set of a storefront query, written into a shared StringBuilder.
 */
public abstract class AbstractQuery extends BuilderBase {
    protected AbstractQuery(StringBuilder builder) {
        super(builder);
    }
}
