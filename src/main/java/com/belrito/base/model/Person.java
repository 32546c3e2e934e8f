/*
 * Keeps the signed-in customer as a local-database record: profile fields, default address, tags,
 * timestamps, and the store access token with its expiry date. Getters and setters read and write
 * the fields directly, with no checks. getAccessToken and getUserKey go through the longer-named
 * getters, so code using either name sees the same value. The constructor injects Realm's object
 * context only when the instance is a managed proxy.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import java.util.Date;

/**
 * The signed-in customer, stored in the local database.
 */
public class Person implements RealmModel {
    /**
     * Boolean wrapper, so null means not known, which is different from true or false.
     */
    private Boolean acceptsMarketing;
    private Date createdAt;
    private CustomerAddress defaultAddress;
    private String displayName;
    private String email;
    private String firstName;
    /**
     * A primitive int, so an id that was never set reads as 0, not null.
     */
    private int id;
    private String lastName;
    /**
     * Held as text, not as a count; nothing here parses it.
     */
    private String numberOfOrders;
    private String phone;
    private String shopifyAccessToken;
    /**
     * The expiry is only stored here; no method in this class compares it with the current time.
     */
    private Date shopifyAccessTokenExpireDate;
    private String shopifyCustomerId;
    /**
     * May be null until setTags is called.
     */
    private RealmList<String> tags;
    private Date updatedAt;

    public Person() {
        // Plain instances skip this; only Realm-created proxy subclasses get the object context
        // injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public Boolean getAcceptsMarketing() {
        return acceptsMarketing;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public CustomerAddress getDefaultAddress() {
        return defaultAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNumberOfOrders() {
        return numberOfOrders;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopifyAccessToken() {
        return shopifyAccessToken;
    }

    public Date getShopifyAccessTokenExpireDate() {
        return shopifyAccessTokenExpireDate;
    }

    public String getShopifyCustomerId() {
        return shopifyCustomerId;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setAcceptsMarketing(Boolean value) {
        acceptsMarketing = value;
    }

    public void setCreatedAt(Date value) {
        createdAt = value;
    }

    public void setDefaultAddress(CustomerAddress value) {
        defaultAddress = value;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public void setEmail(String value) {
        email = value;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public void setId(int value) {
        id = value;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public void setNumberOfOrders(String value) {
        numberOfOrders = value;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public void setShopifyAccessToken(String value) {
        shopifyAccessToken = value;
    }

    public void setShopifyAccessTokenExpireDate(Date value) {
        shopifyAccessTokenExpireDate = value;
    }

    public void setShopifyCustomerId(String value) {
        shopifyCustomerId = value;
    }

    public void setTags(RealmList<String> value) {
        tags = value;
    }

    public void setUpdatedAt(Date value) {
        updatedAt = value;
    }

    /** The storefront access token, under the name the account screens read. */
    public String getAccessToken() {
        // Goes through getShopifyAccessToken rather than the field, so any change in that getter
        // carries over to this one.
        return getShopifyAccessToken();
    }

    /** The key the customer is known by: the store's customer id. */
    public String getUserKey() {
        // Goes through getShopifyCustomerId, so the user key and the store customer id never
        // differ.
        return getShopifyCustomerId();
    }
}
