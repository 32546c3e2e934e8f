package com.belrito.base.fragment;

/**
 * The collections page, fourth style, with a "see all" of the collection's products.
 */
public final class AllCollectionType4Fragment extends BaseFragment {
    /** The menu entry (collection) the page shows; null for all collections. */
    public String collectionId;
}
