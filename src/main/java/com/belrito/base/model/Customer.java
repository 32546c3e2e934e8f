/*
 * A stored record of the signed-in customer, holding the access token, name and phone. Each value
 * is set and read through plain accessors with no checks.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * The signed-in customer as stored: the storefront access token and the profile details.
 */
public class Customer implements RealmModel {
    /**
     * Null until a sign-in stores one. Nothing here checks its form or whether it has expired.
     */
    private String accessToken;
    private String firstName;
    private String lastName;
    private String phone;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
