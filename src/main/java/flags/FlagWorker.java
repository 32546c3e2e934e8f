/*
 * Pairs a mutable scheduled flag with a fixed Runnable; process runs that Runnable on the calling
 * thread and leaves the flag untouched.
 */
package flags;

/**
 * A job run once per schedule: scheduled says a run is pending, process() does the work.
 */
public final class FlagWorker {
    public boolean scheduled;
    public final Runnable work;

    public FlagWorker(Runnable work) {
        this.work = work;
    }

    public void process() {
        work.run();
    }
}
