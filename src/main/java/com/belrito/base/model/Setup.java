package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * The app's stored setup.
 */
public class Setup implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
