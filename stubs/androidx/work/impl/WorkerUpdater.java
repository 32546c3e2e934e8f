// Stand-in for WorkManager's WorkerUpdater (added after 2.7.x): a, the body of
// enqueueUniquelyNamedPeriodic, updates the periodic work enqueued under a unique name or enqueues
// the request anew.
package androidx.work.impl;

import androidx.work.WorkRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Updates the work enqueued under a unique name.
 */
public final class WorkerUpdater {
    private WorkerUpdater() {
    }

    /**
     * With no work under the name, enqueueNew runs; one periodic request is replaced by
     * workRequest; a chain, or work that is not periodic, fails the operation.
     */
    public static void a(WorkManagerImpl workManager, String name, OperationImpl operation, Function0<Unit> enqueueNew, WorkRequest workRequest) {
        List<WorkRequest> current = workManager.getWorkForName(name);
        if (current.size() > 1) {
            operation.markFailure(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work."));
            return;
        }
        if (current.isEmpty()) {
            enqueueNew.invoke();
            return;
        }
        WorkRequest existing = current.get(0);
        if (!existing.isPeriodic()) {
            operation.markFailure(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type."));
            return;
        }
        current.set(0, workRequest);
        operation.markSuccess();
    }
}
