/*
 * A stored customer address whose getters and setters pass values straight through. The
 * constructor attaches the database context only for Realm's managed proxies. Country and province
 * are each kept both as a name and as a code, and nothing here keeps a name matched to its code.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * A customer's address, stored in the local database.
 */
public class CustomerAddress implements RealmModel {
    private String city;
    private String country;
    private String countryCode;
    private String company;
    private String formattedArea;
    /**
     * Latitude and longitude are kept as strings. Turning them into numbers is left to callers,
     * which may then meet null or unparsable text.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String provinceCode;
    /**
     * Held as a string, so leading zeros and letters in postal codes survive.
     */
    private String zip;

    public CustomerAddress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        city = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        country = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getFormattedArea() {
        return formattedArea;
    }

    public void setFormattedArea(String value) {
        formattedArea = value;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String value) {
        latitude = value;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String value) {
        longitude = value;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String value) {
        province = value;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String value) {
        provinceCode = value;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String value) {
        zip = value;
    }
}
