/*
 * Static helpers in a class that cannot be instantiated. Every method passes an integration name
 * to AppConfig.isIntegrationEnabled and returns its answer.
 */
package com.belrito.base.model;

/**
 * The stored configuration's integrations, under the names the search and start-up code use.
 */
public final class Integrations {
    private Integrations() {
    }

    /** Whether the stored configuration turns that integration on. */
    public static boolean isActive(String name) {
        return AppConfig.isIntegrationEnabled(name);
    }

    /** The same as isActive. */
    public static boolean isEnabled(String name) {
        return AppConfig.isIntegrationEnabled(name);
    }

    /** Whether the store's own (storefront) search filters are on. */
    public static boolean isNativeFilterEnabled() {
        // Asks under the fixed name "nativefilter".
        return AppConfig.isIntegrationEnabled("nativefilter");
    }
}
