// Stand-in for Firebase Messaging's protobuf encoder of its client events: writes an event's
// fields in field-number order, whole numbers as varints and strings length-delimited (UTF-8).
package com.google.firebase.messaging;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Encodes client events as protobuf.
 */
public final class n_2 {
    /** The encoder of the messaging client events. */
    public static final n_2 a = new n_2();

    /** Writes the event (an S2.e) to the stream. */
    public void n(Object event, OutputStream out) throws IOException {
        for (Map.Entry<Integer, Object> field : ((S2.e) event).fields.entrySet()) {
            Object value = field.getValue();
            if (value instanceof Number) {
                varint((long) field.getKey() << 3, out);
                // Floats and doubles are cut to whole varints here; protobuf writes them as fixed
                // 32- or 64-bit values.
                varint(((Number) value).longValue(), out);
            } else {
                byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
                varint(((long) field.getKey() << 3) | 2, out);
                varint(bytes.length, out);
                out.write(bytes);
            }
        }
    }

    private static void varint(long value, OutputStream out) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
