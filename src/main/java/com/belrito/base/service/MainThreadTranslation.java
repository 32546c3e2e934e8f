/*
 * Delivers untranslated values to a ResultCallback when run, so the caller gets the same shape of
 * answer it would get after translation.
 */
package com.belrito.base.service;

/**
 * Posted to the main thread when translation is off: hands the caller its values as they are,
 * as a translation would (the values in the first slot, success). The kind says which helper
 * posted it (1 showcases, 2 array, 3 collection, 4 list); each answers the same way.
 */
public final class MainThreadTranslation implements Runnable {
    private final ResultCallback callback;
    private final Object values;

    public MainThreadTranslation(int kind, ResultCallback callback, Object values) {
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void run() {
        // Wrapping the values in a one-element array lets the caller read them as result[0].
        callback.onResult(new Object[] {values}, true);
    }
}
