// Stand-in for WorkManager's CoroutineWorker (its obfuscated cancel task): a(w) marks the worker's future cancelled.
package androidx.work;

/**
 * A coroutine worker; a(w) cancels it.
 */
public class CoroutineWorker {
    public boolean cancelled;

    public static void a(CoroutineWorker worker) {
        worker.cancelled = true;
    }
}
