// Stand-in for the transport runtime's event-clock provider: a provider whose value is the clock
// (factories.IndexedFactory, index 0 from j_2 of any kind but 9).
package clock;

import com.google.gson.internal.bind.j_2;

/** The event clock's provider. */
public final class ClockSource {
    public static final j_2 instance = new j_2(0);

    private ClockSource() {
    }
}
