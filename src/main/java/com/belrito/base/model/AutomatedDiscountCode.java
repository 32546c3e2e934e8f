/*
 * A stored record with no fields. Its constructor attaches the database context only when Realm
 * itself creates the object as a proxy.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A discount code applied by itself, stored in the local database.
 */
public class AutomatedDiscountCode implements RealmModel {

    public AutomatedDiscountCode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
