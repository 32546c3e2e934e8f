/*
 * A one-method callback with two entry points that both lead to onResult, so an implementer
 * overrides only onResult.
 */
package com.belrito.base.util;

/**
 * Told, after a check, which way a screen goes on: true to fetch from the store first, false to go
 * on with what is already stored.
 */
public interface ToggleController {
    void onResult(boolean success);

    /** The same outcome, under the name the login tasks call it by. */
    default void onFinished(boolean success) {
        onResult(success);
    }
}
