/*
 * Holds one option name with its allowed values. Unlike the other records in this package, it does
 * not implement RealmModel, even though its values use a RealmList.
 */
package com.belrito.base.model;

import io.realm.RealmList;

/**
 * One of a product's variant types (an option such as size), whose details the product page lists.
 */
public final class ProductOption {

    private String name;
    private RealmList<String> values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmList<String> getValues() {
        return values;
    }

    public void setValues(RealmList<String> values) {
        this.values = values;
    }
}
