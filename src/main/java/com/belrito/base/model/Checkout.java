/*
 * A stored record of two strings, set and read through plain accessors. Nothing here checks type
 * against a fixed set of values.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A checkout the app keeps: its id and type (e.g. ABANDONED).
 */
public class Checkout implements RealmModel {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
