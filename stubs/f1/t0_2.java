// Stand-in for the media player's position info (f1.t0_2): a playback position.
package f1;

/**
 * A playback position.
 */
public final class t0_2 {
    public long positionMs;
}
