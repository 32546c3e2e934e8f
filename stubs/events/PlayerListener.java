// Stand-in for a media player listener (ExoPlayer's Player.Listener): here only the callback that
// receives the player's new item list.
package events;

import java.util.List;

/**
 * Told when the player's items change.
 */
public interface PlayerListener {
    void onItemsChanged(List<?> items);
}
