// Stand-in for a string-building helper merged under this name: ends a name with a value and a
// suffix.
package text;

/**
 * Builds names from parts.
 */
public final class EventLogger {
    private EventLogger() {
    }

    /** appendSuffix(new StringBuilder("app_event_"), "_rule", 3) gives "app_event_3_rule". */
    public static String appendSuffix(StringBuilder builder, String suffix, int value) {
        return builder.append(value).append(suffix).toString();
    }
}
