/*
 * A local-database record for one namespaced key and value of a product. The three strings are set
 * and read independently. Nothing here enforces that a key is unique, and the value stays raw text
 * whatever it encodes.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * One of a product's metafields: its namespace, key and value.
 */
public class ProductMetafield implements RealmModel {
    private String namespace;
    private String key;
    private String value;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
