/*
 * Static helper with no instances that changes the caller's builder in place and returns nothing,
 * so successive calls can build up one query text.
 */
package textutil;

/**
 * Appends separators and names to a query text.
 */
public final class QueryAppender {
    private QueryAppender() {
    }

    /** Appends c1, first, c2, second: appendPair('{', ',', "value", "name", sb) adds "{value,name". */
    public static void appendPair(char c1, char c2, String first, String second, StringBuilder builder) {
        builder.append(c1);
        builder.append(first);
        builder.append(c2);
        builder.append(second);
    }
}
