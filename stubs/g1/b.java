// Stand-in for the media player's analytics listener (g1.b).
package g1;

/**
 * An analytics listener.
 */
public interface b {
}
