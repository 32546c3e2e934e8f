package com.belrito.base.util;

/**
 * Receives the outcome of a request as a single boolean.
 */
public interface BooleanCallback {
    void onResult(boolean success);
}
