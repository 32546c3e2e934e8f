// Stand-in for Firebase Messaging's proxy-notification preferences: its own SharedPreferences file.
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences the proxy-notification setup writes to. */
public final class ProxyPreferences {
    private ProxyPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
