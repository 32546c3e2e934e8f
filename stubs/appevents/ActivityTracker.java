// Stand-in for the analytics SDK's user-data store: whether it has been loaded, which app
// activation does once.
package appevents;

import java.util.concurrent.atomic.AtomicBoolean;

/** The store's one instance and its loaded flag. */
public final class ActivityTracker {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {
    }

    /** Loads the store: it is initialized from now on. */
    public void initialize() {
        initialized.set(true);
    }
}
