/*
 * Holds no fields. Its constructor injects the database context only when Realm creates the object
 * as a proxy.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A store's location, stored in the local database.
 */
public class Location implements RealmModel {

    public Location() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
