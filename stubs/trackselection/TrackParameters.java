// Stand-in for the media player's track selection parameters: the track types switched off and
// the track types whose selection is overridden.
package trackselection;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which tracks the player may pick.
 */
public final class TrackParameters {
    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> overriddenTrackTypes;

    public TrackParameters(Set<Integer> disabledTrackTypes, Set<Integer> overriddenTrackTypes) {
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(disabledTrackTypes));
        this.overriddenTrackTypes = Collections.unmodifiableSet(new HashSet<>(overriddenTrackTypes));
    }
}
