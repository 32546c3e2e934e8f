// Stand-in for the Facebook SDK's key/value list serializer: gathers form fields as URL-encoded
// "key=value" strings (a batch entry's body is these joined with '&').
package serialization;

import graph.ParameterSink;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

/** Adds each field to the list it was given. */
public final class ListBodyWriter implements ParameterSink {
    private final ArrayList<String> keysAndValues;

    public ListBodyWriter(ArrayList<String> keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public void writeString(String key, String value) throws IOException {
        keysAndValues.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")));
    }
}
