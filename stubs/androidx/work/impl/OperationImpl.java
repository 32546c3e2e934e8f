// Stand-in for WorkManager's OperationImpl: the outcome of one operation on the work, success or
// the failure that ended it.
package androidx.work.impl;

/**
 * One operation on the work: whether it is done, and the failure that ended it, if any.
 */
public final class OperationImpl {
    private boolean done;
    private Throwable failure;

    /** Marks the operation as succeeded. */
    public synchronized void markSuccess() {
        done = true;
    }

    /** Marks the operation as failed with that cause. */
    public synchronized void markFailure(Throwable cause) {
        done = true;
        failure = cause;
    }

    public synchronized boolean isDone() {
        return done;
    }

    public synchronized Throwable getFailure() {
        return failure;
    }
}
