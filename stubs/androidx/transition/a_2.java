// Stand-in for Firebase Messaging's notification-delegate helpers (obfuscated): set or clear the delegate.
package androidx.transition;

import android.app.NotificationManager;

/** Notification delegate helpers. */
public final class a_2 {
    private a_2() {
    }

    /** Makes Google Play services the notification delegate. */
    public static void j(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    /** Clears the notification delegate. */
    public static void A(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
