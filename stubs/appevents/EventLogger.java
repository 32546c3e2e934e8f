// Stand-in for the analytics SDK's app-events logger: its log tag.
package appevents;

/** The app-events logger's log tag. */
public final class EventLogger {
    public static final String tag = EventLogger.class.getName();

    private EventLogger() {
    }
}
