// Stand-in for WorkManager's SettableFuture: a future whose value is set once.
package androidx.work.impl.utils.futures;

/** A future completed by set. */
public final class SettableFuture<V> {
    public V value;
    public Throwable error;
    public boolean done;

    public boolean set(V value) {
        if (done) {
            return false;
        }
        this.value = value;
        // Completes without running listeners or waking waiting getters, unlike the library's
        // future.
        done = true;
        return true;
    }

    public boolean setException(Throwable error) {
        if (done) {
            return false;
        }
        this.error = error;
        done = true;
        return true;
    }
}
