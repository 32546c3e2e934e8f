// Stand-in for the media player's listener-set event (ExoPlayer's ListenerSet.Event): here only
// the interface that an event implements.
package callbacks;

/**
 * An event delivered to one listener.
 */
public interface ValueCallback {
    void invoke(Object listener);
}
