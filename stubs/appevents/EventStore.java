// Stand-in for the analytics SDK's event store, which keeps queued events across app restarts:
// keeps, per app, the events it is handed until the next flush reads them.
package appevents;

import app.dispatch2.EventBuffer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The persisted events, per app. */
public final class EventStore {
    public static final String tag = EventStore.class.getName();

    /**
     * Kept in memory only, so lost with the process; the SDK writes persisted events to a file.
     */
    private static final Map<EventKey, List<LoggedEvent>> stored = new LinkedHashMap<>();

    private EventStore() {
    }

    /** Moves the buffer's events into the store, after those already there. */
    public static synchronized void persist(EventBuffer buffer) {
        for (EventKey key : buffer.keys()) {
            stored.computeIfAbsent(key, k -> new ArrayList<>()).addAll(buffer.takeEvents(key));
        }
    }

    /** The stored events, which leave the store. */
    static synchronized Map<EventKey, List<LoggedEvent>> readAndClear() {
        Map<EventKey, List<LoggedEvent>> events = new LinkedHashMap<>(stored);
        stored.clear();
        return events;
    }
}
