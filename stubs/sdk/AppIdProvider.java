// Stand-in for the analytics SDK's app-id holder: keeps the app id the SDK is set up with.
package sdk;

public final class AppIdProvider {
    private static volatile String applicationId;

    public static String getApplicationId() {
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
