// Stand-in for the analytics SDK's Logger instance: gathers the lines of one log entry (such as a
// request's id, URL and fields) and writes them as one entry.
package sdkinternal;

import android.util.Log;

import graph.LoggingBehavior;

/** One log entry built up in sections of key/value lines. */
public final class LogBuilder {
    /** The SDK's logger, where access tokens are registered. */
    public static final Logger logger = Logger.INSTANCE;

    private final LoggingBehavior behavior;
    private StringBuilder contents = new StringBuilder();

    public LogBuilder(LoggingBehavior behavior) {
        this.behavior = behavior;
    }

    /** Starts a new block of lines, after a blank line. */
    public void startSection() {
        if (contents.length() > 0) {
            contents.append('\n');
        }
    }

    public void appendKeyValue(Object value, String key) {
        contents.append("  ").append(key).append(":\t").append(value).append('\n');
    }

    /** Writes the entry and starts an empty one. */
    public void log() {
        // Always writes, while the SDK's Logger writes only when its logging behavior is enabled.
        Logger.log(behavior, Log.DEBUG, behavior.name(), contents.toString());
        contents = new StringBuilder();
    }
}
