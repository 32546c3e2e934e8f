/*
 * Plain holder whose fields screens read and write directly; reverse flips the key's order, and
 * Serializable lets the whole option be written as one object.
 */
package com.belrito.base.model;

import app.storefront.ProductCollectionSortKeys;

import java.io.Serializable;

/**
 * A product list's sort: the key, its direction, and whether the list shows it applied.
 */
public final class SortOption implements Serializable {
    public boolean reverse;
    public ProductCollectionSortKeys sortKey;
    private boolean applied;

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
