// Stand-in for the analytics SDK's event queue: the events waiting per app, the pending timer
// flush, and the flush, which sends every waiting event (those persisted first) and keeps what it
// sent per app, in order, where the SDK would post it to its server.
package appevents;

import app.dispatch2.EventBuffer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

/** The queued events and what flushes have sent. */
public final class EventQueue {
    public static final String tag = EventQueue.class.getName();

    public static volatile EventBuffer collection = new EventBuffer(1);
    public static volatile ScheduledFuture<?> scheduledFlush;
    /** The events each flush sent, per app. */
    public static final Map<EventKey, List<LoggedEvent>> sent = new LinkedHashMap<>();

    private EventQueue() {
    }

    /** Sends the persisted events, then those queued; the queue keeps its apps, emptied. */
    public static void flush(FlushTrigger trigger) {
        // The trigger is ignored and nothing goes over the network; the SDK posts these events to
        // its server.
        Map<EventKey, List<LoggedEvent>> persisted = EventStore.readAndClear();
        EventBuffer queued = collection;
        synchronized (sent) {
            for (Map.Entry<EventKey, List<LoggedEvent>> entry : persisted.entrySet()) {
                sent.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).addAll(entry.getValue());
            }
            for (EventKey key : queued.keys()) {
                sent.computeIfAbsent(key, k -> new ArrayList<>()).addAll(queued.takeEvents(key));
            }
        }
    }
}
