// Stand-in for Google datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard.
package sync;

/**
 * Work run under the event store's guard.
 */
public interface GuardedTask<T> {
    T execute();
}
