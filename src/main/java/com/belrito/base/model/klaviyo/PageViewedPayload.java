/*
 * Copies the page's id, title and handle at construction, so the event keeps the values as they
 * were when the page was shown.
 */
package com.belrito.base.model.klaviyo;

import com.belrito.base.model.Page;

/**
 * The properties of Klaviyo's "Page Viewed" event: the content page's id, title and handle.
 */
public final class PageViewedPayload {
    private final String pageId;
    private final String title;
    private final String handle;

    public PageViewedPayload(Page page) {
        this.pageId = page.getPageId();
        this.title = page.getTitle();
        this.handle = page.getHandle();
    }
}
