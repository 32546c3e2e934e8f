// Stand-in for WorkManager's WorkManagerImpl: keeps the work requests enqueued under each unique
// name in memory instead of its database.
package androidx.work.impl;

import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The work manager: the requests enqueued under each unique name.
 */
public final class WorkManagerImpl {
    private final Map<String, List<WorkRequest>> workByName = new LinkedHashMap<>();

    /** The requests enqueued under that name, oldest first (the list itself, to enqueue into). */
    public synchronized List<WorkRequest> getWorkForName(String name) {
        return workByName.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** Replaces the first enqueued request of the same kind with this one; false when there is none. */
    public synchronized boolean replaceWork(WorkRequest request) {
        for (List<WorkRequest> work : workByName.values()) {
            for (int i = 0; i < work.size(); i++) {
                // Matches only on periodic or not, across all names; WorkManager looks up the work
                // to update by the request's id.
                if (work.get(i).isPeriodic() == request.isPeriodic()) {
                    work.set(i, request);
                    return true;
                }
            }
        }
        return false;
    }
}
