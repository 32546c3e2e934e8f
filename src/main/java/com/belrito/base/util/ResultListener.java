/*
 * Callback a paged list loader calls once per loaded page, passing raw item and filter lists and
 * an int index.
 */
package com.belrito.base.util;

import java.util.AbstractList;
import java.util.List;

/**
 * Receives a loaded page of a list: its items, the cursor (or count) to go on from, whether more
 * follow, and the filters that came with it.
 */
public interface ResultListener {
    void onResult(AbstractList items, String cursor, Boolean hasNextPage, List filters, int index);
}
