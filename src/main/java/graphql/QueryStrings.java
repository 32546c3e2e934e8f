/*
 * Thin static wrapper that forwards its builder and value unchanged to BuilderBase.writeString and
 * adds nothing of its own.
 */
package graphql;

import querysupport.BuilderBase;

/**
 * String literals in query text.
 */
public final class QueryStrings {
    private QueryStrings() {
    }

    /** Appends the value as a quoted, escaped GraphQL string. */
    public static void appendQuoted(StringBuilder builder, String value) {
        BuilderBase.writeString(builder, value);
    }
}
