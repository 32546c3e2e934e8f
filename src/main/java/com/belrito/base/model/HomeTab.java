package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A tab or menu entry of the home screen.
 */
public class HomeTab implements RealmModel {
    private String color;
    private String groupPrefix;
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
}
