package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A collection of the store.
 */
public class Category implements RealmModel {
    private String categoryID;
    private String name;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
