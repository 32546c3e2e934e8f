// Stand-in for the media player's FlagSet: a set of int flags.
package playback;

import android.util.SparseBooleanArray;

/** A set of flags; {@code flags.get(i)} is true when flag i is set. */
public final class FlagSet {
    /** The flags, by number. */
    public final SparseBooleanArray flags;

    public FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
