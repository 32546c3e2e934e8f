/*
 * Exposes one local-database write setting, read from AppConfig's feature flags on every call,
 * with nothing cached.
 */
package com.belrito.base.util;

import com.belrito.base.model.AppConfig;

/**
 * Settings for how the app writes to its local database.
 */
public final class RealmUtils {
    private RealmUtils() {
    }

    /** Whether records are saved off the main thread (the "realmAsyncWrite" feature). */
    public static boolean isAsyncWriteEnabled() {
        return AppConfig.isFeatureEnabled("realmAsyncWrite");
    }
}
