package com.belrito.base.adapter;

/**
 * The rows of a collections page (style 3).
 */
public final class AllCollectionsType3Adapter extends CollectionsAdapter {
}
