/*
 * Passes the translated entries straight on to an order callback as an array, always marked as
 * successful.
 */
package com.belrito.base.util;

import app.storefront.OrderEdge;
import app.ui.callbacks.OrderResultCallback;
import com.belrito.base.model.translate.TranslationEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives translated order texts and hands the orders on to the order callback.
 */
public final class TranslationCallback {
    private final ArrayList<TranslationEntry> entries;
    private final List<OrderEdge> edges;
    private final OrderResultCallback callback;
    private final int kind;

    public TranslationCallback(ArrayList<TranslationEntry> entries, List<OrderEdge> edges, OrderResultCallback callback, int kind) {
        this.entries = entries;
        this.edges = edges;
        this.callback = callback;
        this.kind = kind;
    }

    /** The translated entries: the orders are shown. */
    public void onTranslated(ArrayList<TranslationEntry> translated) {
        // toArray keeps the list's order, so the callback receives the translated entries
        // themselves rather than the order edges. An empty list arrives as an empty array, with
        // success still true.
        callback.onResult(translated.toArray(), true);
    }
}
