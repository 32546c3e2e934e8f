/*
 * A one-method listener interface that receives two vertical positions.
 */
package com.belrito.base.view;

/**
 * Told of a scroll view's new and old vertical position.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int l, int i);
}
