/*
 * Returns EventBus's default bus, the single instance shared by every caller.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus, under the name the tab-bar home uses.
 */
public final class EventPublisher {
    private EventPublisher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
