/*
 * Carries one price change of a selling plan as a local-database record. The amount and the fixed
 * price are strings and the percentage is a Number; which field is filled tells the kind of
 * change. Nothing here checks that only one field is set, and nothing converts between them.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * How a selling plan changes the price: an amount off, a percentage off, or a fixed price (one of
 * them is set), in the currency given.
 */
public class SellingPlanAdjustmentValue implements RealmModel {
    private String adjustmentAmount;
    /**
     * Typed as the abstract Number, so reading it as a double needs doubleValue(). It is null when
     * another kind of adjustment is used.
     */
    private Number adjustmentPercentage;
    private String fixedPrice;
    private String currencyCode;

    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public Number getAdjustmentPercentage() {
        return adjustmentPercentage;
    }

    public String getFixedPrice() {
        return fixedPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setAdjustmentAmount(String adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentPercentage(Number adjustmentPercentage) {
        this.adjustmentPercentage = adjustmentPercentage;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
