/*
 * A static helper that delegates to Joda-Time's DateTime.parse; malformed text makes that call
 * throw.
 */
package app.storefront;

import org.joda.time.DateTime;

/**
 * Reads the storefront's ISO-8601 date-times.
 */
public final class DateTimeParser {
    private DateTimeParser() {
    }

    public static DateTime parse(String text) {
        return DateTime.parse(text);
    }
}
