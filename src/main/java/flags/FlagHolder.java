/*
 * Wraps one FlagWorker in a final field so a posted run can reach it.
 */
package flags;

/**
 * Holds the worker that a posted run processes.
 */
public final class FlagHolder {
    public final FlagWorker worker;

    public FlagHolder(FlagWorker worker) {
        this.worker = worker;
    }
}
