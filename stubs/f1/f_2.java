// Stand-in for the media player's Bundleable.Creator: rebuilds a value from its Bundle.
package f1;

import android.os.Bundle;

/**
 * Rebuilds a value from a Bundle.
 */
public interface f_2 {
    g e(Bundle bundle);
}
