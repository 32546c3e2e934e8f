// Stand-in for WorkManager's WorkSpec, as far as its work-info mapper goes (WORK_INFO_MAPPER):
// stored work rows become the work infos handed to observers.
package androidx.work.impl.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored unit of work: its id, state and tags.
 */
public final class WorkSpec {
    public final String id;
    public final String state;
    public final List<String> tags;

    public WorkSpec(String id, String state, List<String> tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }

    /** What an observer is told about a unit of work. */
    public static final class WorkInfo {
        public final String id;
        public final String state;
        public final List<String> tags;

        public WorkInfo(String id, String state, List<String> tags) {
            this.id = id;
            this.state = state;
            this.tags = tags;
        }
    }

    /** The work infos of the stored rows, in order; null stays null. */
    public static List<WorkInfo> a(List<WorkSpec> specs) {
        if (specs == null) {
            return null;
        }
        List<WorkInfo> infos = new ArrayList<>(specs.size());
        for (WorkSpec spec : specs) {
            // Only id, state and tags carry over; WorkManager's mapper also gives output data,
            // progress and run attempt count.
            infos.add(new WorkInfo(spec.id, spec.state, new ArrayList<>(spec.tags)));
        }
        return infos;
    }
}
