/*
 * A stored language whose code and name are read-only, because there are no setters in this class.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A language the app is offered in: its code and name.
 */
public class LanguageOption implements RealmModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
