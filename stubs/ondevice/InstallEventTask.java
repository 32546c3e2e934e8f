// Stand-in for the analytics SDK's on-device install ping: sends the app's install event to the
// on-device receiver once per app id, remembering the time sent in the SDK's attribution
// preferences.
package ondevice;

import android.content.Context;
import android.content.SharedPreferences;

/** Sends the install event for the app id, unless it was sent before. */
public final class InstallEventTask implements Runnable {
    private final Context context;
    private final String applicationId;

    public InstallEventTask(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        if (applicationId == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
        String pingKey = applicationId + "pingForOnDevice";
        if (preferences.getLong(pingKey, 0L) == 0L) {
            OnDeviceProcessing.INSTANCE.sendInstallEvent(applicationId);
            preferences.edit().putLong(pingKey, System.currentTimeMillis()).apply();
        }
    }
}
