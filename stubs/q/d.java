// Stand-in for Lottie's ValueParser: reads one value of an animated property from its JSON.
package q;

import android.util.JsonReader;

import java.io.IOException;

/** Reads a value, scaled (for sizes and positions) by the given factor. */
public interface d<V> {
    V a(JsonReader reader, float scale) throws IOException;
}
