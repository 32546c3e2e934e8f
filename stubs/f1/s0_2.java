// Stand-in for the media player's listener interface (f1.s0_2): the callbacks the player's events call; each does nothing unless overridden.
package f1;

/**
 * A media player listener.
 */
public interface s0_2 {
    default void l(boolean isLoading) {
    }

    default void u(boolean shuffleModeEnabled) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }
}
