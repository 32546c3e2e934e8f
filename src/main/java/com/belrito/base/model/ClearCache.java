/*
 * A stored record with no fields. The constructor injects the database context only when Realm
 * creates it as a proxy subclass.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The back end's order to clear the cache, stored in the local database.
 */
public class ClearCache implements RealmModel {

    public ClearCache() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
