// Stand-in for the crash reporter's streamable value (Bugsnag's JsonStream.Streamable): writes
// itself to the JSON stream.
package com.bugsnag.android;

import java.io.IOException;

/** A value that writes itself as crash-report JSON. */
public interface i0_2 {
    void toStream(j0_2 writer) throws IOException;
}
