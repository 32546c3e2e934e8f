// Stand-in for a media player listener type (ExoPlayer's): here only its type, which events cast to.
package runtime;

/**
 * A listener of the player's state.
 */
public interface PlayerState {
}
