/*
 * A local-database record type with no fields of its own.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A notification, stored in the local database.
 */
public class Notification implements RealmModel {

    public Notification() {
        // Only proxy subclasses that Realm creates get the object context injected; plain
        // instances skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
