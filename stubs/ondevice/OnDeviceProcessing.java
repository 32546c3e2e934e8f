// Stand-in for the analytics SDK's on-device processing, which hands app events and the install
// event to the Facebook app's receiver service on the same device: it is on when that service is
// installed (Robolectric's package manager decides), and what it is handed is kept per app id.
package ondevice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import appevents.LoggedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.AppIdProvider;

/** Sends events to the on-device receiver service, and keeps what was sent. */
public final class OnDeviceProcessing {
    public static final OnDeviceProcessing INSTANCE = new OnDeviceProcessing();

    /** The implicit (SDK-logged) events that may be sent. */
    public static final Set<String> allowedEvents =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("fb_mobile_purchase", "StartTrial", "Subscribe")));

    /** The events sent, per app id. */
    public static final Map<String, List<LoggedEvent>> sentEvents = new LinkedHashMap<>();
    /** The app ids an install event was sent for. */
    public static final List<String> sentInstalls = Collections.synchronizedList(new ArrayList<>());

    private static final String[] RECEIVER_PACKAGES = {"com.facebook.katana", "com.facebook.wakizashi"};

    private OnDeviceProcessing() {
    }

    /** True when a Facebook app with the receiver service is installed. */
    public static boolean isEnabled() {
        // Only the receiver service is looked up; the SDK also verifies the receiver's signature
        // and requires limited data usage off.
        Context context = AppIdProvider.getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        for (String receiverPackage : RECEIVER_PACKAGES) {
            Intent intent = new Intent("ReceiverService").setPackage(receiverPackage);
            if (packageManager.resolveService(intent, 0) != null) {
                return true;
            }
        }
        return false;
    }

    public void sendEvent(String applicationId, LoggedEvent event) {
        synchronized (sentEvents) {
            // Only recorded here; the SDK sends to the service on its executor.
            sentEvents.computeIfAbsent(applicationId, id -> new ArrayList<>()).add(event);
        }
    }

    public void sendInstallEvent(String applicationId) {
        sentInstalls.add(applicationId);
    }
}
