/*
 * Callers put payloads in the array, or a message or exception on failure.
 */
package com.belrito.base.service;

/**
 * Receives the outcome of an asynchronous job: its results, and whether it succeeded.
 */
public interface ResultCallback {
    void onResult(Object[] result, boolean success);
}
