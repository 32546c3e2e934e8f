/*
 * One-method callback used to ask for a basket refresh, taking a single boolean argument.
 */
package com.belrito.base.util;

/**
 * Told when the basket should be refreshed.
 */
public interface ResponseCallback {
    void refreshBasket(boolean z);
}
