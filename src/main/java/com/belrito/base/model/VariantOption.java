/*
 * Realm record pairing an option's name with its chosen value, for example name "Size" and value
 * "M"; both are plain text and may be null.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * One option of a variant (size M, colour red).
 */
public class VariantOption implements RealmModel {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
