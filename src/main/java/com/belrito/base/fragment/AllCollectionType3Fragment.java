/*
 * Keeps the third-style collections page's state and pages its list through CollectionPageLoader.
 * loadMore passes the adapter's cursor, list and the page's loading view to the loader. The
 * loader's sink writes the next cursor and the end flag back onto the adapter, so the adapter
 * carries the paging state from one call to the next.
 */
package com.belrito.base.fragment;

import android.view.View;

import com.belrito.base.adapter.AllCollectionsType3Adapter;

/**
 * The collections page, third style, with a "see all" of the collection's products.
 */
public final class AllCollectionType3Fragment extends BaseFragment {
    /** The menu entry (collection) the page shows; null for all collections. */
    public String collectionId;

    /** Shown while a page loads; the list's scroll listener loads nothing while it shows. */
    public View loadingView;
    /** The list's layout counts, as the scroll listener last read them. */
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItemPosition;

    /** Loads the collections page after the adapter's cursor into it; the last page marks its end. */
    public void loadMore(AllCollectionsType3Adapter adapter) {
        CollectionPageLoader.load(adapter.cursor, loadingView, adapter, adapter.items, (collections, cursor, hasNextPage) -> {
            // Runs on the main thread after the new collections are already in adapter.items. A
            // failed fetch never calls the sink, so the cursor stays put and the same page can be
            // asked for again.
            adapter.cursor = cursor;
            adapter.endReached = !hasNextPage;
        });
    }
}
