// Stand-in for the analytics SDK's activity lifecycle tracker: remembers the app it tracks.
package repository;

import android.app.Application;

public final class LifecycleTracker {
    public static Application application;
    public static String applicationId;

    private LifecycleTracker() {
    }

    /**
     * Only stores its arguments, while the SDK's activity lifecycle tracker also registers
     * lifecycle callbacks on the application.
     */
    public static void startTracking(Application app, String appId) {
        application = app;
        applicationId = appId;
    }
}
