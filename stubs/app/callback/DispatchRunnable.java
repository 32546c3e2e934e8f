// Stand-in for the transport runtime's DefaultScheduler lambda that stores a scheduled event: it
// runs inside the event store's guard and persists the (decorated) event for its backend.
package app.callback;

import scheduling.EventScheduler;
import store.EventStore;
import transport.BackendContext;

/**
 * Persists one event for a backend in the scheduler's event store.
 */
public final class DispatchRunnable implements Runnable {
    public final EventScheduler scheduler;
    public final BackendContext backend;
    public final Object event;
    public final int kind;

    public DispatchRunnable(EventScheduler scheduler, BackendContext backend, Object event, int kind) {
        this.scheduler = scheduler;
        this.backend = backend;
        this.event = event;
        this.kind = kind;
    }

    /**
     * Only persists; the transport runtime also asks its work scheduler to schedule the backend's
     * upload.
     */
    @Override
    public void run() {
        ((EventStore) scheduler.guard).persist(backend, event);
    }
}
