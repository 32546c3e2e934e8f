package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A showcase of the home screen.
 */
public class Showcase implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
