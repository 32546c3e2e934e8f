/*
 * Forwards selection text pieces to QueryAppender, so query builders can write a pair of
 * separators and values in one call.
 */
package query;

import textutil.QueryAppender;

/**
 * Selection text for queries.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /** Appends c1, first, c2, second. */
    public static void appendSelection(char c1, char c2, String first, String second, StringBuilder builder) {
        QueryAppender.appendPair(c1, c2, first, second, builder);
    }
}
