/*
 * Realm record that carries nothing but its text id, kept through the accessors below.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A store (shop location) the app keeps by id.
 */
public class StoreItem implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
