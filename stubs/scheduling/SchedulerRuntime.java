// Stand-in for the transport runtime's scheduler configuration: keeps its clock and the schedule
// of each priority.
package scheduling;

import factories.IndexedFactory;
import priority.Priority;

import java.util.Map;

/** The clock and the upload schedule of each priority. */
public final class SchedulerRuntime {
    public final IndexedFactory clock;
    public final Map<Priority, SchedulerConfig> configs;

    public SchedulerRuntime(IndexedFactory clock, Map<Priority, SchedulerConfig> configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
