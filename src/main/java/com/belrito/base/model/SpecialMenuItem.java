/*
 * Immutable pair of an action key and the title shown for it; both are fixed at construction.
 */
package com.belrito.base.model;

/**
 * A menu entry that isn't a page of the store, such as logout; key says which.
 */
public final class SpecialMenuItem {
    public final String key;
    public final String title;

    public SpecialMenuItem(String key, String title) {
        this.key = key;
        this.title = title;
    }
}
