/*
 * A stored home-screen tab or menu entry, read through getters. Most fields have setters, but
 * color, groupPrefix and imageUrl are only read here. isValid asks Realm whether the object is
 * still usable, and getMenuId simply forwards to getId.
 */
package com.belrito.base.model;

import io.realm.RealmObject;

import io.realm.RealmModel;

/**
 * A tab or menu entry of the home screen.
 */
public class HomeTab implements RealmModel {
    private String color;
    private String groupPrefix;
    /**
     * A boxed Integer, so the sequence may be null when no position was given.
     */
    private Integer sequence;
    private String id;
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /** The tab's colour, as "#RRGGBB". */
    public String getColor() {
        return color;
    }

    /** The id of the group the entry sits in, or none for a top-level entry. */
    public String getGroupPrefix() {
        return groupPrefix;
    }

    /** The tab's icon URL, or none (then the tab shows its title). */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    /** Whether the entry is still a live stored row (or a plain one). */
    public boolean isValid() {
        // Realm reports a plain object made with new as valid. A managed one becomes invalid once
        // it is deleted or its database is closed.
        return RealmObject.isValid(this);
    }

    /** The menu entry's id, as the order screen's login hand-off names it. */
    public String getMenuId() {
        return getId();
    }
}
