/*
 * Holds a single id string with a plain getter and setter, null until set.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * An entry the app keeps by id.
 */
public class Entry implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
