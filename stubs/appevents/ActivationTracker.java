// Stand-in for the analytics SDK's user-id store: whether it has been loaded, which app
// activation does once, in the background.
package appevents;

/** Whether the store has been loaded. */
public final class ActivationTracker {
    public static volatile boolean initialized;

    private ActivationTracker() {
    }
}
