// Stand-in for the analytics SDK's setup holder: keeps the app id the SDK is set up with, whether
// it is initialized, the app's context (the running Application, which the SDK's own start-up
// provider captures) and the background executor its work runs on.
package sdk;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app id, the initialized flag, the application context and the background executor.
 */
public final class AppIdProvider {
    /** Set once the SDK is initialized. */
    public static final AtomicBoolean sdkInitialized = new AtomicBoolean();

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static volatile String applicationId;

    private AppIdProvider() {
    }

    public static String getApplicationId() {
        // Returns the id before initialization too, possibly null, while
        // FacebookSdk.getApplicationId first checks that the SDK is initialized and throws
        // otherwise.
        return applicationId;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    /** The running app's context. */
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication().getApplicationContext();
    }

    /** The same as getApplicationContext. */
    public static Context context() {
        return getApplicationContext();
    }

    /** The same as getApplicationContext. */
    public static Context getContext() {
        return getApplicationContext();
    }

    public static Executor getExecutor() {
        return executor;
    }

    /** True once the SDK is initialized: its requests may be sent. */
    public static boolean isFullyInitialized() {
        return sdkInitialized.get();
    }
}
