// Stand-in for Google datatransport's WorkScheduler: schedules uploads for a transport context.
package scheduling;

import transport.TransportContext;

/**
 * Schedules the upload of a transport context's events.
 */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
