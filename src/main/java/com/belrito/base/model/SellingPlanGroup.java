/*
 * A local-database record that groups the selling plans of a product under one display name. It
 * does no work beyond reading and writing its fields.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * A group of a product's selling plans (its subscription offer), under the name the customer sees.
 */
public class SellingPlanGroup implements RealmModel {
    private String name;
    /**
     * May be null until setSellingPlans is called.
     */
    private RealmList<SellingPlan> sellingPlans;

    public String getName() {
        return name;
    }

    public RealmList<SellingPlan> getSellingPlans() {
        return sellingPlans;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellingPlans(RealmList<SellingPlan> sellingPlans) {
        this.sellingPlans = sellingPlans;
    }
}
