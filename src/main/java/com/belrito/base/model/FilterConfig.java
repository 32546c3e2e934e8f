/*
 * A stored search filter that holds the chosen collection ids as a Realm list.
 */
package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * The search filter's choice: the ids of the collections it is narrowed to.
 */
public class FilterConfig implements RealmModel {
    /** The one record of it. */
    private String id = "searchFilter";
    /**
     * Null on a new instance until a list is set. The getter returns the held list itself.
     */
    private RealmList<String> selectedIds;

    public RealmList<String> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(RealmList<String> selectedIds) {
        this.selectedIds = selectedIds;
    }
}
