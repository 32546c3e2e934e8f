// Stand-in for the media player's implementation (f1.B_2): keeps its flag f0 and its listener set m, and the surface E1 is handed.
package f1;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import Y1.i_2;

/**
 * The player: f0 is its boolean state (e.g. shuffle), m its listeners.
 */
public final class B_2 {
    public boolean f0;
    public final Listeners m = new Listeners();
    public Surface surface;

    /** Sets the video output surface (null clears it). */
    public void E1(Surface s) {
        surface = s;
    }

    /**
     * The player's listeners; e(event, action) runs the action on each of them.
     */
    public static final class Listeners {
        public final List<Object> listeners = new ArrayList<>();
        public final List<Integer> events = new ArrayList<>();

        public void e(int event, i_2 action) {
            events.add(event);
            for (Object listener : listeners) {
                action.invoke(listener);
            }
        }
    }
}
