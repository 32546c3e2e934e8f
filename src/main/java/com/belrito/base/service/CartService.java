/*
 * Adds a map of variants to the cart strictly in sequence: addNext starts the next add only from
 * inside the previous add's callback, so at most one add is in flight at a time.
 */
package com.belrito.base.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds several variants to the cart, one after another, and reports once at the end.
 */
public final class CartService {
    private CartService() {
    }

    /** Adds each variant with its quantity; the callback hears the last answer, or the first failure. */
    public static void addItems(HashMap<String, Integer> items, ResultCallback callback) {
        // The entries are copied into a list so they can be reached by index; their order is the
        // HashMap's iteration order, not the order they were put in.
        addNext(new ArrayList<>(items.entrySet()), 0, callback);
    }

    private static void addNext(List<Map.Entry<String, Integer>> entries, int index, ResultCallback callback) {
        // Reached only when the map is empty from the start, giving ([], true); otherwise the
        // chain ends inside the lambda below. With three entries, a failure on the second stops it
        // and the third is never added.
        if (index == entries.size()) {
            callback.onResult(new Object[0], true);
            return;
        }
        Map.Entry<String, Integer> entry = entries.get(index);
        RequestService.addItemToCart((result, success) -> {
            if (!success || index + 1 == entries.size()) {
                callback.onResult(result, success);
            } else {
                addNext(entries, index + 1, callback);
            }
        }, entry.getKey(), entry.getValue());
    }
}
