package com.belrito.base.adapter;

/**
 * The rows of a collections page (style 4).
 */
public final class AllCollectionsType4Adapter extends CollectionsAdapter {
}
