/*
 * A stored record with no fields. The constructor attaches Realm's object context only for proxy
 * instances, not for ones made with new.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * What each market permits, stored in the local database.
 */
public class MarketPermission implements RealmModel {

    public MarketPermission() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
