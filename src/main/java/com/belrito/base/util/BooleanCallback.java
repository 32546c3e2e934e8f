/*
 * One-method callback: implementors write only onResult, and onComplete forwards its argument to
 * it unchanged.
 */
package com.belrito.base.util;

/**
 * Receives the outcome of a request as a single boolean.
 */
public interface BooleanCallback {
    void onResult(boolean success);

    /** The same outcome, under the name the loaders call it by. */
    default void onComplete(boolean success) {
        onResult(success);
    }
}
