// Stand-in for WorkManager's Processor: keeps each finished work id with its reschedule flag.
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

import java.util.LinkedHashMap;
import java.util.Map;

/** The work processor; records which work finished and whether it needs rescheduling. */
public final class Processor {
    /** Finished work ids and their needs-reschedule flag, in order. */
    public final Map<WorkGenerationalId, Boolean> executed = new LinkedHashMap<>();

    /** The processor's on-executed lambda body. */
    public static void a(Processor processor, WorkGenerationalId id, boolean needsReschedule) {
        processor.executed.put(id, needsReschedule);
    }
}
