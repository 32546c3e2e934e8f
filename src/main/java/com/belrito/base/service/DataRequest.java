/*
 * Holds a paged request's parameters; all three fields are final, set once in the constructor with
 * no checks on null or range.
 */
package com.belrito.base.service;

/**
 * What a paged storefront request asks for: its kind, the cursor to start after and the blog.
 */
public final class DataRequest {
    public final int kind;
    public final String cursor;
    public final String blogId;

    public DataRequest(int kind, String cursor, String blogId) {
        this.kind = kind;
        this.cursor = cursor;
        this.blogId = blogId;
    }
}
