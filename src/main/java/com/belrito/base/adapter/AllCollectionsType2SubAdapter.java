package com.belrito.base.adapter;

/**
 * The rows of a collections page (style 2Sub).
 */
public final class AllCollectionsType2SubAdapter extends CollectionsAdapter {
}
