/*
 * A stored collection with plain getters and setters. Its two title accessors both return the
 * name, so renaming through setName changes what either title method gives.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A collection of the store.
 */
public class Category implements RealmModel {
    private String id;
    private String handle;
    /**
     * A primitive, so it is false on a new category until set.
     */
    private boolean hideFromSearch;
    private Upload image;
    /**
     * Kept apart from id, and no method here ties the two together or fills one from the other.
     */
    private String categoryID;
    private String name;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public boolean isHideFromSearch() {
        return hideFromSearch;
    }

    public void setHideFromSearch(boolean hideFromSearch) {
        this.hideFromSearch = hideFromSearch;
    }

    public Upload getImage() {
        return image;
    }

    public void setImage(Upload image) {
        this.image = image;
    }

    /** The category's title: its name. */
    public String title() {
        return name;
    }

    /** The collection's title: its name. */
    public String getTitle() {
        // Reads through getName rather than the field, unlike title(). Both give null while no
        // name is set.
        return getName();
    }
}
