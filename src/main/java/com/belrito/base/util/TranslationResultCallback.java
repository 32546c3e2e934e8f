/*
 * Wraps a caller's callback so that a translation failure still answers with the original values.
 */
package com.belrito.base.util;

import com.belrito.base.service.ResultCallback;

/**
 * Takes the translation service's answer for a list of values and answers the caller: the
 * translated values on success, else the values as they were; either way with success, so the
 * caller always has values to show. The kind says which helper asked (AppUtils: 1 list, 2 array,
 * 3 collection); each answers the same way.
 */
public final class TranslationResultCallback implements ResultCallback {
    private final ResultCallback callback;
    private final Object values;

    public TranslationResultCallback(int kind, ResultCallback callback, Object values) {
        this.callback = callback;
        this.values = values;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // On failure the untranslated values fill slot 0, so a caller reading result[0] gets
        // values either way; on success the service's array is passed through as it came.
        callback.onResult(success ? result : new Object[] {values}, true);
    }
}
