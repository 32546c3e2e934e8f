// Stand-in for the media player (ExoPlayer's Player) as its control view drives it: the commands
// it offers, its track selection parameters and its playback speed.
package playerbase;

import java.util.HashSet;
import java.util.Set;

import trackselection.TrackParameters;

/**
 * A player, as far as its controls use it.
 */
public final class BasePlayerController {
    /** The commands the player offers now (e.g. 29, setting track selection parameters). */
    public final Set<Integer> availableCommands = new HashSet<>();
    private TrackParameters trackParameters = new TrackParameters(new HashSet<>(), new HashSet<>());
    private float playbackSpeed = 1f;

    public boolean isCommandAvailable(int command) {
        return availableCommands.contains(command);
    }

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters parameters) {
        trackParameters = parameters;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public void setPlaybackSpeed(float speed) {
        // Any speed is kept; ExoPlayer's PlaybackParameters rejects a speed not above zero.
        playbackSpeed = speed;
    }
}
