/*
 * Holds no fields. Its constructor hooks a Realm-made proxy subclass to its database context, and
 * plain instances skip that step.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A message the app shows, stored in the local database.
 */
public class ApplicationMessage implements RealmModel {

    public ApplicationMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
}
