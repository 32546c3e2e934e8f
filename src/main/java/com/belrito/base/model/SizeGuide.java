/*
 * Realm-stored record with no fields of its own; its constructor lets a Realm proxy subclass
 * attach its object context.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The size guide's settings, stored in the local database.
 */
public class SizeGuide implements RealmModel {

    public SizeGuide() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
