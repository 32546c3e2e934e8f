/*
 * A local-database record for one selling plan: an id, a display name and an ordered list of price
 * adjustments. Accessors read and write the fields directly with no checks. Applying the
 * adjustments to a price is not done in this class.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * A selling plan (a subscription: "Deliver every month"), with the price adjustments it brings.
 */
public class SellingPlan implements RealmModel {
    private String id;
    private String name;
    /**
     * May be null until setPriceAdjustments is called; the list order carries meaning, so keep it
     * when copying.
     */
    private RealmList<SellingPlanPriceAdjustment> priceAdjustments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The adjustments in the order they apply; the first applies from the first order. */
    public RealmList<SellingPlanPriceAdjustment> getPriceAdjustments() {
        return priceAdjustments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceAdjustments(RealmList<SellingPlanPriceAdjustment> priceAdjustments) {
        this.priceAdjustments = priceAdjustments;
    }
}
