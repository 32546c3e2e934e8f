// Stand-in for Google datatransport's WorkInitializer: the event store and the scheduler it reschedules with.
package scheduling;

/**
 * Reschedules the stored transport contexts on start-up.
 */
public final class WorkInitializer {
    public final Object store;
    public final WorkScheduler scheduler;

    public WorkInitializer(Object store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
