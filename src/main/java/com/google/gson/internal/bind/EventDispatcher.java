package com.google.gson.internal.bind;

/**
 * The app's analytics dispatcher under the name the product screen's actions use: the shared
 * kind-6 j_2.
 */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static j_2 getInstance() {
        return j_2.w();
    }
}
