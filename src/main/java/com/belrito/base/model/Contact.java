/*
 * A store contact record for Realm in which every field has a realmGet$ and realmSet$ pair, the
 * accessor form that Realm's generated proxies override. On a managed object, reads and writes go
 * to the database; on a plain object they touch only these fields. The constructor attaches the
 * database context for proxy instances only. The place is kept twice, as ids and as display names
 * for district, city and country, and nothing here keeps the two in step.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import java.util.Date;

/**
 * A store's contact details, stored in the local database.
 */
public class Contact implements RealmModel {
    private String id;
    private String address;
    private String districtID;
    private String email;
    private String fax;
    private String phone;
    private String title;
    private String applicationId;
    private String cityId;
    private String countryId;
    private Date createDate;
    /**
     * A link to a stored Location record. Null means the contact has no location.
     */
    private Location location;
    private Date updateDate;
    /**
     * A boxed Boolean, so it has three states: true, false, and null for never set.
     */
    private Boolean active;
    private String districtName;
    private String cityName;
    private String countryName;

    /**
     * Realm builds managed instances as proxy subclasses, which pass this check and get their
     * context injected. An object made with new Contact() does not.
     */
    public Contact() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * No getter applies a default or trims its value. Every value, null included, comes back
     * exactly as its setter stored it.
     */
    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String value) {
        id = value;
    }

    public String realmGet$address() {
        return address;
    }

    public void realmSet$address(String value) {
        address = value;
    }

    public String realmGet$districtID() {
        return districtID;
    }

    public void realmSet$districtID(String value) {
        districtID = value;
    }

    public String realmGet$email() {
        return email;
    }

    public void realmSet$email(String value) {
        email = value;
    }

    public String realmGet$fax() {
        return fax;
    }

    public void realmSet$fax(String value) {
        fax = value;
    }

    public String realmGet$phone() {
        return phone;
    }

    public void realmSet$phone(String value) {
        phone = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        title = value;
    }

    public String realmGet$applicationId() {
        return applicationId;
    }

    public void realmSet$applicationId(String value) {
        applicationId = value;
    }

    public String realmGet$cityId() {
        return cityId;
    }

    public void realmSet$cityId(String value) {
        cityId = value;
    }

    public String realmGet$countryId() {
        return countryId;
    }

    public void realmSet$countryId(String value) {
        countryId = value;
    }

    public Date realmGet$createDate() {
        return createDate;
    }

    public void realmSet$createDate(Date value) {
        createDate = value;
    }

    public Location realmGet$location() {
        return location;
    }

    public void realmSet$location(Location value) {
        location = value;
    }

    public Date realmGet$updateDate() {
        return updateDate;
    }

    public void realmSet$updateDate(Date value) {
        updateDate = value;
    }

    public Boolean realmGet$active() {
        return active;
    }

    public void realmSet$active(Boolean value) {
        active = value;
    }

    public String realmGet$districtName() {
        return districtName;
    }

    public void realmSet$districtName(String value) {
        districtName = value;
    }

    public String realmGet$cityName() {
        return cityName;
    }

    public void realmSet$cityName(String value) {
        cityName = value;
    }

    public String realmGet$countryName() {
        return countryName;
    }

    public void realmSet$countryName(String value) {
        countryName = value;
    }
}
