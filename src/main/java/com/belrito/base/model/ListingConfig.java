/*
 * A stored listing setting kept under one fixed id.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * How the product lists are shown: whether they offer sorting.
 */
public class ListingConfig implements RealmModel {
    /** The one record of it. */
    private String id = "listing";
    /**
     * False on a new instance, so sorting stays off until set.
     */
    private boolean sortEnabled;

    public boolean isSortEnabled() {
        return sortEnabled;
    }

    public void setSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
    }
}
