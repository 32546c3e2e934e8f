// Stand-in for the analytics SDK's advertising-id reader: asks Google Play services, when the app
// has them, whether the user limited ad tracking; without them there is no advertising info.
package settings;

import android.content.Context;

import java.lang.reflect.Method;

/** Reads the device's advertising info. */
public final class AdvertisingInfoReader {
    private AdvertisingInfoReader() {
    }

    /** The advertising info, or null when Play services' advertising client is missing or fails. */
    public static Info read(Context context) {
        try {
            // Only this reflective client call is tried, while the SDK's AttributionIdentifiers
            // also falls back to binding the Play services advertising service.
            Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            if (info == null) {
                return null;
            }
            Method limited = info.getClass().getMethod("isLimitAdTrackingEnabled");
            return new Info((Boolean) limited.invoke(info));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Whether the user limited ad tracking. */
    public static final class Info {
        private final boolean trackingLimited;

        Info(boolean trackingLimited) {
            this.trackingLimited = trackingLimited;
        }

        public boolean isTrackingLimited() {
            return trackingLimited;
        }
    }
}
