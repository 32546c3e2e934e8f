// Stand-in for the analytics SDK's ad-tracking component, started unless the user limited ad
// tracking; what it then does is the SDK's own work with its server, not done here.
package tracking;

/** The component's one instance and whether it was started. */
public final class AdTracking {
    public static final AdTracking instance = new AdTracking();
    public static volatile boolean started;

    private AdTracking() {
    }

    public void start() {
    }
}
