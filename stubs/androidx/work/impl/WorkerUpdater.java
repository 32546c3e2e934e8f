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
        // No state is kept here, so a cancelled periodic request is replaced too; WorkManager
        // deletes it and runs enqueueNew instead.
        current.set(0, workRequest);
        operation.markSuccess();
    }

    /**
     * The body of updateWorkImpl's transaction: the new spec replaces the old one under its id and
     * the tags are replaced (schedulers are not told here).
     */
    public static void c(WorkDatabase workDatabase, androidx.work.impl.model.WorkSpec oldSpec, androidx.work.impl.model.WorkSpec newSpec, List<?> schedulers, String workSpecId, java.util.Set<String> tags, boolean isEnqueued) {
        // Stored as given; WorkManager's transaction copies state, run attempts and enqueue time
        // from oldSpec and bumps the generation.
        workDatabase.specs.put(workSpecId, newSpec);
        workDatabase.tags.put(workSpecId, tags);
    }

    /**
     * The body of updateWorkImpl's future: the enqueued request of the same kind (periodic or
     * one-time) is replaced, and the future gets APPLIED_IMMEDIATELY, or NOT_APPLIED when none is
     * enqueued; a failure goes to the future.
     */
    public static void b(androidx.work.impl.utils.futures.SettableFuture<Object> future, WorkManagerImpl workManager, WorkRequest workRequest) {
        try {
            // Never answers APPLIED_FOR_NEXT_RUN, which WorkManager gives when the work is already
            // running.
            future.set(workManager.replaceWork(workRequest) ? "APPLIED_IMMEDIATELY" : "NOT_APPLIED");
        } catch (RuntimeException e) {
            future.setException(e);
        }
    }
}
