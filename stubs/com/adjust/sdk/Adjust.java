// Stand-in for the Adjust SDK: trackEvent keeps a copy of the event as it was at that moment
// instead of sending it.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Adjust's entry point, keeping each tracked event.
 */
public final class Adjust {
    /** The events tracked, oldest first, each as it stood when tracked. */
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    /**
     * Only records a copy; Adjust sends the event.
     */
    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(new AdjustEvent(event));
    }
}
