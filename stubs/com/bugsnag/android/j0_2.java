// Stand-in for the crash reporter's JSON stream (Bugsnag's JsonStream), not rebuilt: writes the
// JSON it is handed to the Writer it wraps.
package com.bugsnag.android;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** Writes crash-report JSON, token by token. */
public final class j0_2 extends JsonWriter {
    public j0_2(Writer out) {
        super(out);
    }

    /** A null value. */
    public void D() throws IOException {
        nullValue();
    }

    public void U(String value) throws IOException {
        value(value);
    }

    public void S(Number value) throws IOException {
        value(value);
    }

    public void V(boolean value) throws IOException {
        value(value);
    }

    /** Begins an object. */
    public void g() throws IOException {
        beginObject();
    }

    /** The name of the next object member. */
    public void B(String name) throws IOException {
        name(name);
    }

    /** Ends an object. */
    public void o() throws IOException {
        endObject();
    }

    /** Begins an array. */
    public void d() throws IOException {
        beginArray();
    }

    /** Ends an array. */
    public void l() throws IOException {
        endArray();
    }
}
