// Stand-in for the AppsFlyer SDK: logEvent keeps the event name and a copy of its values instead
// of sending them.
package com.appsflyer;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AppsFlyer's entry point, keeping each logged event.
 */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The events logged, oldest first. */
    public static final List<Event> events = new CopyOnWriteArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The OneLink template that invite links are made from. */
    public String appInviteOneLink;

    public void setAppInviteOneLink(String templateId) {
        appInviteOneLink = templateId;
    }

    /**
     * Only records the name and a copied map; AppsFlyer sends the event to its servers.
     */
    public void logEvent(Context context, String name, Map<String, Object> values) {
        events.add(new Event(name, new HashMap<>(values)));
    }

    /** One logged event: its name and values. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
