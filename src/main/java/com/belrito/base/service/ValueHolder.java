/*
 * Holds the shared counter, this request's token and the callback. The counter is shared by
 * reference, so when later requests update it, earlier holders see the change.
 */
package com.belrito.base.service;

import com.belrito.base.util.BooleanCallback;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request's token and the latest one sent: the callback hears the outcome only while this
 * request is still the latest.
 */
public final class ValueHolder {
    public final AtomicInteger current;
    public final int token;
    public final BooleanCallback callback;

    public ValueHolder(AtomicInteger current, int token, BooleanCallback callback) {
        this.current = current;
        this.token = token;
        this.callback = callback;
    }
}
