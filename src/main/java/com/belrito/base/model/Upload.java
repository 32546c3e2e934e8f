/*
 * Realm record holding one image URL; the constructor lets a Realm proxy subclass attach its
 * object context before the accessors are used.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * An uploaded image, stored in the local database.
 */
public class Upload implements RealmModel {
    private String url;

    public Upload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
