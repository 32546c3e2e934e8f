// Stand-in for the transport runtime's event store and its synchronization guard: here an
// in-memory list of (backend, event) rows; critical sections run one at a time on it.
package store;

import java.util.ArrayList;
import java.util.List;

import transport.BackendContext;

/**
 * The stored events, and the lock their writes run under.
 */
public final class EventStore {
    /** The stored rows, oldest first: {backend context, event}. */
    public final List<Object[]> rows = new ArrayList<>();

    /** Runs the section while no other section of this store runs. */
    public synchronized void runGuarded(Runnable section) {
        section.run();
    }

    /** Stores an event for the backend; call inside runGuarded. */
    public void persist(BackendContext backend, Object event) {
        rows.add(new Object[] {backend, event});
    }
}
