/*
 * Stores no fields. The constructor injects Realm's object context only for proxy instances, never
 * for ones built with new.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The cart widget, stored in the local database.
 */
public class CartWidget implements RealmModel {

    public CartWidget() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
