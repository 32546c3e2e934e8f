/*
 * One stored setting for the cart widget, read and written through a plain getter and setter pair.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The cart widget's settings, stored in the local database.
 */
public class CartWidgetConfig implements RealmModel {
    /**
     * False on a new instance until the setter turns it on.
     */
    private boolean showOnlyEmptyState;

    public CartWidgetConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public boolean getShowOnlyEmptyState() {
        return showOnlyEmptyState;
    }

    public void setShowOnlyEmptyState(boolean value) {
        showOnlyEmptyState = value;
    }
}
