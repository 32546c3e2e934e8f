// Stand-in for the transport runtime's upload schedule of one priority: keeps what it is given.
package scheduling;

import java.util.Set;

/** The base delay, the longest delay and the conditions of uploads of one priority. */
public final class SchedulerConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerFlag> flags;

    public SchedulerConfig(long delta, long maxAllowedDelay, Set<SchedulerFlag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
