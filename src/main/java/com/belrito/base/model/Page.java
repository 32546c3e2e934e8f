/*
 * A storefront content page as a local-database record, with plain accessors for its id, handle,
 * title, URL and body.
 */
package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A content page of the online store.
 */
public class Page implements RealmModel {
    /** The storefront page id (the key pages are stored and updated by). */
    private String id;
    private String handle;
    private String title;

    /**
     * These accessors are named pageId, but they read and write the field called id.
     */
    public String getPageId() {
        return id;
    }

    public void setPageId(String pageId) {
        this.id = pageId;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The page content is stored as given; nothing here changes it.
     */
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
