package com.belrito.base.model;

import io.realm.RealmModel;

/**
 * A storefront page kept in the local database: its id, handle, title and body.
 */
public class PageModel implements RealmModel {
    private String id;
    private String handle;
    private String title;
    private String body;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
