/*
 * A stored record with no fields. The constructor attaches the database context only for
 * Realm-built proxy instances.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The instalment settings, stored in the local database.
 */
public class InstalmentConfig implements RealmModel {

    public InstalmentConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
