/*
 * Wraps a single SellingPlanAdjustmentValue, so a plan's adjustments can be held as a list. The
 * value may be null until set.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * One price adjustment of a selling plan.
 */
public class SellingPlanPriceAdjustment implements RealmModel {
    private SellingPlanAdjustmentValue adjustmentValue;

    public SellingPlanAdjustmentValue getAdjustmentValue() {
        return adjustmentValue;
    }

    public void setAdjustmentValue(SellingPlanAdjustmentValue adjustmentValue) {
        this.adjustmentValue = adjustmentValue;
    }
}
