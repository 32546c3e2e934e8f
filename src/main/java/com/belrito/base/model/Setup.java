/*
 * A local-database record of app setup: an id plus switches for the basket, quick add, showing the
 * vendor, and the product cell style. Only the id has a setter; the other fields are only read
 * here.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * The app's stored setup.
 */
public class Setup implements RealmModel {
    /**
     * Boolean wrapper, so isCartEnabled can return null. Unboxing that result straight into a
     * boolean throws NullPointerException.
     */
    private Boolean cartEnabled;
    private boolean quickAddEnabled;
    private boolean vendorVisible;
    /**
     * Free text compared by callers; nothing here limits it to fixed values.
     */
    private String listStyle;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Whether the app sells through its basket; null when the setup doesn't say. */
    public Boolean isCartEnabled() {
        return cartEnabled;
    }

    /** Whether product cells offer a quick add. */
    public boolean isQuickAddEnabled() {
        return quickAddEnabled;
    }

    /** Whether product cells show the vendor. */
    public boolean isVendorVisible() {
        return vendorVisible;
    }

    /** How product cells are shaped: "SQUARE", or another style. */
    public String getListStyle() {
        return listStyle;
    }
}
