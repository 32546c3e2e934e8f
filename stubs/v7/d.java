// Stand-in for the event bus's obfuscated entry point (v7.d): b() is the default bus, e(event) posts to it.
package v7;

import org.greenrobot.eventbus.EventBus;

public final class d {
    private static final d DEFAULT = new d();

    public static d b() {
        return DEFAULT;
    }

    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
