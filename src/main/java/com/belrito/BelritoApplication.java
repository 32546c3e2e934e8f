package com.belrito;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.storefront.CartNode;
import app.storefront.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    public boolean loggedIn;
    /** Whether the shown data must be loaded again (after a logout, say). */
    public boolean refreshNeeded;
    public boolean notificationPermissionDenied;
    public Customer customer;
    public CartNode cart;
    /** Favourite products' places in the favourites list, by product id, kept across a reset. */
    public Map<String, Integer> favoriteSequences;
    private final List<String> selectedVariants = new ArrayList<>();
    private String selectedCurrency;
    private final StoreSettings storeSettings = new StoreSettings();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** Remembers a variant the customer chose, across a reset of the local database. */
    public void addSelectedVariant(String variantId) {
        selectedVariants.add(variantId);
    }

    public List<String> getSelectedVariants() {
        return selectedVariants;
    }

    public void setSelectedCurrency(String currencyCode) {
        selectedCurrency = currencyCode;
    }

    public StoreSettings getStoreSettings() {
        return storeSettings;
    }

    /** The store's settings from the storefront: its currency. */
    public static final class StoreSettings {
        public String currencyCode;
    }
}
