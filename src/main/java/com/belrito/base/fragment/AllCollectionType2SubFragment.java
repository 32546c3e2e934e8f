package com.belrito.base.fragment;

/**
 * A collection's sub-page in the second collections style, with a "see all" of its products.
 */
public final class AllCollectionType2SubFragment extends BaseFragment {
    /** The menu entry (collection) the page shows; null for all collections. */
    public String collectionId;
}
