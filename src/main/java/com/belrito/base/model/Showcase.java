/*
 * A home-screen showcase as a local-database record: an id, a title, a tabbed flag, an optional
 * list of items, and start and end times. Only id and items have setters; the title, flag and
 * dates are only read here. Nothing in this class checks the dates against the clock.
 */
package com.belrito.base.model;

import io.realm.RealmList;

import io.realm.RealmModel;

/**
 * A showcase of the home screen.
 */
public class Showcase implements RealmModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** For a group showcase: its pages, each naming a showcase. */
    private RealmList<ShowcaseItem> items;
    /** When the showcase is shown, as epoch milliseconds; null for open. */
    private Long startDate;
    /**
     * Uses the same unit as startDate; null leaves the window open at that end.
     */
    private Long endDate;

    public RealmList<ShowcaseItem> getItems() {
        return items;
    }

    public void setItems(RealmList<ShowcaseItem> items) {
        this.items = items;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    private String title;
    /**
     * A primitive flag, so it reads false when it was never stored.
     */
    private boolean isTabbed;

    public String getTitle() {
        return title;
    }

    public boolean isTabbed() {
        return isTabbed;
    }
}
