// Stand-in for the transport runtime's TransportScheduleCallback: told whether an event was
// scheduled; it keeps the failures it is handed.
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Told the outcome of scheduling one event.
 */
public final class ActionPayload {
    /** The failures reported, oldest first (null entries are successes). */
    public final List<Exception> outcomes = new CopyOnWriteArrayList<>();

    public void onSchedule(Exception failure) {
        outcomes.add(failure);
    }
}
