// Stand-in for the event bus under its shrunk name (bus.EventDispatcher): getInstance() is the default bus, post(event) goes to it.
package bus;

import org.greenrobot.eventbus.EventBus;

/** The default event bus. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
