// Stand-in for the Facebook SDK's key/value serializer: where a request's form fields are written.
package graph;

import java.io.IOException;

/** Takes one form field at a time. */
public interface ParameterSink {
    void writeString(String key, String value) throws IOException;
}
