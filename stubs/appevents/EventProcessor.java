// Stand-in for the analytics SDK's event-queue thread: the one thread that queues, flushes and
// times the flush of app events.
package appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The single thread the event queue runs on. */
public final class EventProcessor {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private EventProcessor() {
    }
}
