/*
 * One stored key-value pair, read-only from here because neither field has a setter.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * One setting of an integration: its key and value.
 */
public class IntegrationValue implements RealmModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
