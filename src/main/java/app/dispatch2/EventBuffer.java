/*
 * Buffers events per key until takeEvents drains them. Every method is synchronized on the buffer,
 * so adding and draining from different threads stays consistent.
 */
package app.dispatch2;

import appevents.EventKey;
import appevents.LoggedEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Logged app events waiting to be sent, per app, in the order they were added. The int its
 * callers pass (1) selects nothing here.
 */
public final class EventBuffer {
    private final Map<EventKey, List<LoggedEvent>> events = new LinkedHashMap<>();

    public EventBuffer(int tag) {
    }

    public synchronized void addEvent(EventKey key, LoggedEvent event) {
        // A key's first event creates its list, and keys keep the order in which they first
        // appeared.
        events.computeIfAbsent(key, k -> new ArrayList<>()).add(event);
    }

    /** The apps that have added events. */
    public synchronized Set<EventKey> keys() {
        // Returns a copy, so callers can iterate over it while events are still being added.
        return new LinkedHashSet<>(events.keySet());
    }

    /** How many events are waiting, over all apps. */
    public synchronized int getEventCount() {
        int count = 0;
        for (List<LoggedEvent> list : events.values()) {
            count += list.size();
        }
        return count;
    }

    /** The app's waiting events, which leave the buffer; the app stays among the keys. */
    public synchronized List<LoggedEvent> takeEvents(EventKey key) {
        // With counts A=2 and B=1, takeEvents(A) returns both A events, getEventCount drops from 3
        // to 1, and keys still holds A. An unknown key yields an empty list and is not added.
        List<LoggedEvent> list = events.get(key);
        if (list == null) {
            return new ArrayList<>();
        }
        List<LoggedEvent> taken = new ArrayList<>(list);
        list.clear();
        return taken;
    }
}
