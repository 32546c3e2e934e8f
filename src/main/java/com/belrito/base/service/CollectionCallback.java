/*
 * Adapts a ResultCallback answer to a BooleanCallback by forwarding only the success flag and
 * dropping the results array.
 */
package com.belrito.base.service;

import com.belrito.base.util.BooleanCallback;

/**
 * Passes whether the collections were saved on to a boolean callback.
 */
public final class CollectionCallback implements ResultCallback {
    public final BooleanCallback callback;
    public final int kind;

    public CollectionCallback(BooleanCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        callback.onComplete(success);
    }
}
