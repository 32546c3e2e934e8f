package com.belrito.base.fragment;

/**
 * The collections page, second style: the collections, then a "see all" of every product.
 */
public final class AllCollectionType2Fragment extends BaseFragment {
}
