/*
 * Realm record holding only its text id, which is set and read through the accessors below.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * The store's stored configuration.
 */
public class StoreConfig implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
