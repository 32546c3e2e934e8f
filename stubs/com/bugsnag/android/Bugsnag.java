// Stand-in for the crash reporter's client (Bugsnag), not rebuilt: keeps the errors it is told
// about, with their metadata, instead of sending them.
package com.bugsnag.android;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports handled errors.
 */
public final class Bugsnag {
    /** The errors reported, oldest first: {Throwable, metadata map}. */
    public static final List<Object[]> notified = new CopyOnWriteArrayList<>();

    private Bugsnag() {
    }

    /**
     * Only records the pair; Bugsnag sends a report.
     */
    public static void notify(Throwable exception, Map<String, Object> metadata) {
        notified.add(new Object[] {exception, metadata});
    }
}
