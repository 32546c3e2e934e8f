/*
 * Gives static access to AnalyticsHub's single shared instance; it holds no state and cannot be
 * instantiated.
 */
package com.google.gson.internal.bind;

/**
 * The app's analytics dispatcher under the name the product screen's actions use: the shared
 * kind-6 AnalyticsHub.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static AnalyticsHub getInstance() {
        return AnalyticsHub.getInstance();
    }
}
