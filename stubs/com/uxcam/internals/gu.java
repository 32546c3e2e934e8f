// Stand-in for an internal of the UXCam session-recording SDK (its upload-response handlers):
// here each response body it is handed is kept, with the list it came for.
package com.uxcam.internals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * UXCam upload-response handling.
 */
public final class gu {
    /** The responses handed to a and b, oldest first: {"a" or "b", list, body}. */
    public static final List<Object[]> responses = new CopyOnWriteArrayList<>();

    private gu() {
    }

    /** Receives a response body. */
    public interface ab {
        void a(String body);
    }

    public static void a(List<?> items, String body) {
        responses.add(new Object[] {"a", items, body});
    }

    public static void b(List<?> items, String body) {
        responses.add(new Object[] {"b", items, body});
    }

    /** Receives a response body for the given handler. */
    public static void b(gu owner, String body) {
        responses.add(new Object[] {"b", owner, body});
    }

    public static void a(boolean flag, String body) {
        responses.add(new Object[] {"a", flag, body});
    }

    public static void b(boolean flag, String body) {
        responses.add(new Object[] {"b", flag, body});
    }
}
