// Stand-in for the media player that owns a listener set (ExoPlayer's): here only its type.
package runtime;

/**
 * The player that events are sent from.
 */
public interface PlayerHost {
}
