// Stand-in for the transport runtime's event-clock provider: a provider whose value is the clock
// (factories.IndexedFactory, index 0 from AnalyticsHub of any kind but 9).
package clock;

import com.google.gson.internal.bind.AnalyticsHub;

/** The event clock's provider. */
public final class ClockSource {
    public static final AnalyticsHub instance = new AnalyticsHub(0);

    private ClockSource() {
    }
}
