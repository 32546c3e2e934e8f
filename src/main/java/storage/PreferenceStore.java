/*
 * Writes one string into the application's shared preferences; apply() updates memory at once and
 * saves to disk in the background.
 */
package storage;

import com.belrito.BelritoApplication;

/**
 * Keeps single values in the app's preferences.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static void putString(String key, String value) {
        BelritoApplication.instance.preferences.edit().putString(key, value).apply();
    }
}
