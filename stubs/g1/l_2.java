// Stand-in for the media player's playback-stats listener (g1.l_2): keeps the discontinuity reason k and whether a seek happened u.
package g1;

/**
 * Playback stats: k the last discontinuity reason, u whether a seek was seen.
 */
public final class l_2 implements b {
    public boolean u;
    public int k;
}
