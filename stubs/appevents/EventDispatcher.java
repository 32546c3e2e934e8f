// Stand-in for the analytics SDK's user-id store loader, run once in the background when the app
// is activated: loads the store, which marks it initialized.
package appevents;

/** Loads the user-id store. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void dispatch() {
        ActivationTracker.initialized = true;
    }
}
