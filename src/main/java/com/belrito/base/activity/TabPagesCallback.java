/*
 * Counts down the product screen's tab-page queries, with one instance per query and one shared
 * counter. When the count reaches zero, the tag half is marked loaded. If the id half's flag is
 * already set, the tab builder then runs. PageServicesCallback.onResult does the mirror image, so
 * the build starts after whichever half finishes last.
 */
package com.belrito.base.activity;

import android.app.Activity;

import com.belrito.base.service.ResultCallback;

import kotlin.jvm.internal.Ref;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One of the product screen's tab-page queries (by handle) has come back: when it was the last one
 * outstanding, the tag half of the tab pages is loaded, and when the id half is loaded too, the
 * tabs are built.
 */
public final class TabPagesCallback implements ResultCallback {
    public final Activity activity;
    /**
     * Shared by all the query callbacks; the atomic decrement gives each callback its own count,
     * even when they arrive on different threads.
     */
    public final Ref.ObjectRef<AtomicInteger> remaining;
    public final Ref.BooleanRef tabPagesLoaded;
    public final Ref.BooleanRef pagesLoaded;
    public final PageServicesCallback onComplete;

    public TabPagesCallback(Activity activity, Ref.ObjectRef<AtomicInteger> remaining, Ref.BooleanRef tabPagesLoaded,
            Ref.BooleanRef pagesLoaded, PageServicesCallback onComplete) {
        this.activity = activity;
        this.remaining = remaining;
        this.tabPagesLoaded = tabPagesLoaded;
        this.pagesLoaded = pagesLoaded;
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // E.g. with three queries, the first two results leave 2 and 1 and return, and the third
        // reaches 0 and goes on. Neither result nor success is read.
        if (remaining.element.decrementAndGet() > 0) {
            return;
        }
        tabPagesLoaded.element = true;
        if (pagesLoaded.element) {
            onComplete.onComplete(true);
        }
    }
}
