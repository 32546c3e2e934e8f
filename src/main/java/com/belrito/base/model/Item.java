/*
 * Keeps one id string, read and written directly, with no check on its value.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * An item of the store the app keeps by id.
 */
public class Item implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
