/*
 * A local-database record whose only field is an id, with a plain getter and setter.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A variant the customer chose.
 */
public class SelectedVariant implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
