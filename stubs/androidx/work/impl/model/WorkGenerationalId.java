// Stand-in for WorkManager's WorkGenerationalId: a work spec's id and generation.
package androidx.work.impl.model;

/** A work spec id with its generation. */
public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    /**
     * No equals or hashCode here, unlike WorkManager's data class.
     */
    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
