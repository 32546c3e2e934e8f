/*
 * Holds one menu entry as a local-database record. It records where the entry sits through menuId,
 * parentId and an ordering sequence, what it opens, and how it shows. The category id is not
 * stored on its own: it is read from the same reference field, so both names always agree.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * An entry of a menu: its place (menu, parent, sequence), what it shows and whether it is hidden.
 */
public class MenuItem implements RealmModel {
    private String id;
    private String menuId;
    /**
     * Links the entry to its parent entry, which is what builds a tree out of a flat list of
     * entries.
     */
    private String parentId;
    /**
     * Integer wrapper, so null means no position was given, which is different from 0.
     */
    private Integer sequence;
    private String shopifyReferenceUniqueId;
    private String name;
    private String imageUrl;
    private boolean hidden;
    private boolean updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getShopifyReferenceUniqueId() {
        return shopifyReferenceUniqueId;
    }

    public void setShopifyReferenceUniqueId(String shopifyReferenceUniqueId) {
        this.shopifyReferenceUniqueId = shopifyReferenceUniqueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    /** The category (Shopify collection) the entry opens: its reference id. */
    public String getCategoryId() {
        // Reads the same field as getShopifyReferenceUniqueId, so calling
        // setShopifyReferenceUniqueId changes this value too.
        return shopifyReferenceUniqueId;
    }
}
