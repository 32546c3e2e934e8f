/*
 * Holds the store's payment option names as a list. The id field has no accessor in this class.
 */
package com.belrito.base.model;

import java.util.List;

import io.realm.RealmModel;

/**
 * The store's checkout settings: the payment options offered before checkout (none: checkout
 * starts at once).
 */
public class CheckoutSettings implements RealmModel {
    private String id;
    private List<String> paymentOptions;

    /**
     * Returns the held list itself, so a caller that changes it changes these settings too.
     */
    public List<String> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(List<String> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }
}
