/*
 * A stored integration with a name, an on/off flag and a list of key-value settings looked up by
 * key. The static isEnabled asks AppConfig instead of reading this object's own enabled field.
 */
package com.belrito.base.model;

import io.realm.RealmList;

import io.realm.RealmModel;

/**
 * A third-party service the back end's configuration turns on or off for the app.
 */
public class Integration implements RealmModel {
    private String id;
    private String name;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Whether the stored configuration turns that integration on. */
    public static boolean isEnabled(String name) {
        return AppConfig.isIntegrationEnabled(name);
    }

    private RealmList<IntegrationValue> values;

    /** The integration's setting for key, or null. */
    public String getValue(String key) {
        // A null list means no settings, so every key gives null. Otherwise the scan runs in list
        // order and returns the first setting whose key matches, so a repeated key yields its
        // earliest value. A null key argument throws, because equals is called on it.
        if (values != null) {
            for (IntegrationValue value : values) {
                if (key.equals(value.getKey())) {
                    return value.getValue();
                }
            }
        }
        return null;
    }
}
