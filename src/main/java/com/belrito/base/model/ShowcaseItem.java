/*
 * A local-database record that ties an id to a list of ShowcaseItemDetail entries. The same type
 * serves both of the roles its class comment names.
 */
package com.belrito.base.model;

import io.realm.RealmList;

import io.realm.RealmModel;

/**
 * One item of a showcase: in a group showcase, the id of the showcase it shows as a page; in a
 * showcase page, the entries it lists (its details).
 */
public class ShowcaseItem implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The entry's details, as the showcase request last brought them. */
    private RealmList<ShowcaseItemDetail> details;

    public RealmList<ShowcaseItemDetail> getDetails() {
        return details;
    }

    public void setDetails(RealmList<ShowcaseItemDetail> details) {
        this.details = details;
    }
}
