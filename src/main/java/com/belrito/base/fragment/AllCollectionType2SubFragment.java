/*
 * Loads collection pages into an AllCollectionsType2SubAdapter one after another, starting from
 * the adapter's cursor, and keeps the scroll listener's layout counts.
 */
package com.belrito.base.fragment;

import android.view.View;

import com.belrito.base.adapter.AllCollectionsType2SubAdapter;

/**
 * A collection's sub-page in the second collections style, with a "see all" of its products.
 */
public final class AllCollectionType2SubFragment extends BaseFragment {
    /** The menu entry (collection) the page shows; null for all collections. */
    public String collectionId;

    /** Shown while a page loads; the list's scroll listener loads nothing while it shows. */
    public View loadingView;
    /** The list's layout counts, as the scroll listener last read them. */
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItemPosition;

    /** Loads the collections page after the adapter's cursor into it; the last page marks its end. */
    public void loadMore(AllCollectionsType2SubAdapter adapter) {
        // The cursor is null for the first page; the callback stores the new cursor so the next
        // call continues after it, and endReached turns true when no next page is reported.
        CollectionPageLoader.load(adapter.cursor, loadingView, adapter, adapter.items, (collections, cursor, hasNextPage) -> {
            adapter.cursor = cursor;
            adapter.endReached = !hasNextPage;
        });
    }
}
