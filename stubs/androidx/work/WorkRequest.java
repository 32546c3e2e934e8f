// Stand-in for WorkManager's WorkRequest (androidx.work 2.7.x has no WorkerUpdater): a request for
// work, periodic or one-time.
package androidx.work;

/**
 * A request for work, periodic or one-time.
 */
public final class WorkRequest {
    private final boolean periodic;

    public WorkRequest(boolean periodic) {
        this.periodic = periodic;
    }

    public boolean isPeriodic() {
        return periodic;
    }
}
