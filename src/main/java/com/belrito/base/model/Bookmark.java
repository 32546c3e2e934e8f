/*
 * Holds one bookmark's id, which stays null until the setter fills it.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A product the customer bookmarked.
 */
public class Bookmark implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
