// Stand-in for the Facebook SDK's app-events logger: logEvent keeps the event (name, value to sum
// and parameters) instead of sending it.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logs app events to Facebook.
 */
public final class AppEventsLogger {
    /** The events logged, oldest first. */
    public static final List<Event> events = new CopyOnWriteArrayList<>();

    public void logEvent(String name, double valueToSum, Bundle params) {
        // Only kept in the list; the SDK's logger queues it for upload.
        events.add(new Event(name, valueToSum, params));
    }

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final double valueToSum;
        public final Bundle params;

        Event(String name, double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params;
        }
    }
}
