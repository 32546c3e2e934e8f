/*
 * A local-database record whose only field is an id, read and written through plain accessors.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * The store's review settings; stored when the store asks for reviews after an order.
 */
public class ReviewSettings implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
