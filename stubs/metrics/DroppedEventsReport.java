// Stand-in for Google datatransport's client metrics: the dropped-event counts per log source.
package metrics;

import java.util.List;
import java.util.Map;

/**
 * Dropped-event counts, per log source a list of (reason, count).
 */
public final class DroppedEventsReport {
    /** One count of dropped events. */
    public static final class Entry {
        public final DropReason reason;
        public final long count;

        public Entry(DropReason reason, long count) {
            this.reason = reason;
            this.count = count;
        }
    }

    public final Map<String, List<Entry>> bySource;

    public DroppedEventsReport(Map<String, List<Entry>> bySource) {
        this.bySource = bySource;
    }
}
