// Stand-in for the analytics SDK's feature gates: the SDK's server may switch a feature off; no
// server serves gates here, so each feature has its default, which for both on-device features is
// on.
package sdkinternal;

/** Whether a feature is on. */
public final class FeatureManager {
    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        // Every feature is on and the argument is ignored, while the SDK's FeatureManager asks the
        // gatekeepers fetched from its server.
        return true;
    }
}
