// Stand-in for the transport runtime's DefaultScheduler: the registered backends by name and the
// guard of the event store that scheduled events go to.
package scheduling;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Schedules events: each goes through its backend into the event store.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");

    /** The backends by name. */
    public final Map<String, Object> backendRegistry;
    /** The event store's guard. */
    public final Object guard;

    public EventScheduler(Map<String, Object> backendRegistry, Object guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
