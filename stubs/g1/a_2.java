// Stand-in for the media player's analytics event time (g1.a_2).
package g1;

/**
 * An analytics event's time.
 */
public final class a_2 {
    public long realtimeMs;
}
