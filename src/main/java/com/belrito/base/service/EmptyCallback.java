/*
 * Ignores both the results and the success flag, so a request can be sent without anyone reacting
 * to it.
 */
package com.belrito.base.service;

/**
 * A callback for requests whose outcome nobody waits for.
 */
public final class EmptyCallback implements ResultCallback {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
    }
}
