// Stand-in for the media player's Timeline: the windows a player can play, in order.
package playback;

/** The windows of a player's media, with their order under repeat and shuffle modes. */
public interface PlayerTimeline {
    /** True when there are no windows. */
    boolean isEmpty();

    /** Fills {@code window} with window {@code index} and returns it. */
    CustomerAddressColumnInfo windowAt(int index, CustomerAddressColumnInfo window, long defaultPositionProjectionUs);

    /** The window after {@code index} under the repeat mode, or -1 when there is none. */
    int nextIndex(int index, int repeatMode, boolean shuffleModeEnabled);

    /** The window before {@code index} under the repeat mode, or -1 when there is none. */
    int previousIndex(int index, int repeatMode, boolean shuffleModeEnabled);
}
