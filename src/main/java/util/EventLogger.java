/*
 * Appends two strings to the caller's builder, changing it, and returns the builder's full text.
 */
package util;

/**
 * Builds a message from a builder and two more parts.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
