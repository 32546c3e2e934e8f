// Stand-in for the media player's Bundleable: a value that can be put in a Bundle and rebuilt.
package f1;

import android.os.Bundle;

/**
 * A value kept in a Bundle.
 */
public interface g {
    Bundle toBundle();
}
