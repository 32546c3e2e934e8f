package com.belrito.base.fragment;

/**
 * The collections page, third style, with a "see all" of the collection's products.
 */
public final class AllCollectionType3Fragment extends BaseFragment {
    /** The menu entry (collection) the page shows; null for all collections. */
    public String collectionId;
}
