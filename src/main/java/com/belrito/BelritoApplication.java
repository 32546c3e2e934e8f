package com.belrito;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app: the running instance, and the state that its screens and services share.
 */
public class BelritoApplication extends Application {
    public static BelritoApplication instance;

    public SharedPreferences preferences;
    /** The push notification (and its group) that opened the app, if any. */
    public String pushId;
    public String groupId;
    public boolean isFilterDataReady;
    private final StoreSettings storeSettings = new StoreSettings();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public StoreSettings getStoreSettings() {
        return storeSettings;
    }

    /** The store's settings from the storefront: its currency. */
    public static final class StoreSettings {
        public String currencyCode;
    }
}
