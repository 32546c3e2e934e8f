/*
 * Has no fields. Its constructor injects Realm's object context only when the instance is a
 * managed proxy.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * The back end's order to update the app, stored in the local database.
 */
public class ForceUpdate implements RealmModel {

    public ForceUpdate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
