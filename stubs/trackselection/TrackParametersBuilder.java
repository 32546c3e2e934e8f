// Stand-in for the media player's track selection parameters builder: starts from the player's
// parameters, changes them, and builds new ones.
package trackselection;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds changed track selection parameters.
 */
public final class TrackParametersBuilder {
    /** The text track type (C.TRACK_TYPE_TEXT). */
    public static final int TRACK_TYPE_TEXT = 3;

    private final Set<Integer> disabled;
    private final Set<Integer> overridden;

    public TrackParametersBuilder(TrackParameters parameters) {
        disabled = new HashSet<>(parameters.disabledTrackTypes);
        overridden = new HashSet<>(parameters.overriddenTrackTypes);
    }

    /** Drops the selection overrides of the track type. */
    public TrackParametersBuilder clearOverridesOfType(int trackType) {
        overridden.remove(trackType);
        return this;
    }

    /** Lets the player pick tracks of the type again. */
    public TrackParametersBuilder enableTrackType(int trackType) {
        disabled.remove(trackType);
        return this;
    }

    /** Stops the player picking text tracks. */
    public TrackParametersBuilder disableTextTracks() {
        disabled.add(TRACK_TYPE_TEXT);
        return this;
    }

    public TrackParameters build() {
        return new TrackParameters(disabled, overridden);
    }
}
