// Stand-in for the Firebase Analytics SDK: a(params, name) is its logEvent(name, params); the
// events are kept in a list instead of being sent.
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Firebase Analytics, keeping each logged event.
 */
public final class FirebaseAnalytics {
    /** The events logged, oldest first. */
    public static final List<Event> events = new CopyOnWriteArrayList<>();

    /** Logs the event name with its parameters. */
    public void a(Bundle params, String name) {
        // Only kept in events; Firebase's logEvent sends it to Analytics.
        events.add(new Event(name, params));
    }

    /** The same as a(params, name), under the name the product screen calls. */
    public void logBundleEvent(Bundle params, String name) {
        // Not part of Firebase's public API.
        a(params, name);
    }

    /** One logged event: its name and parameter bundle. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
