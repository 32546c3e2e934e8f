/*
 * A local-database record type with no fields of its own.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The push opt-in settings, stored in the local database.
 */
public class PushOptInConfig implements RealmModel {

    public PushOptInConfig() {
        // Only proxy subclasses that Realm creates get the object context injected; plain
        // instances skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
