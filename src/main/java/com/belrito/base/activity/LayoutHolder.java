/*
 * Wraps one view so that a posted task can reach it and hide it.
 */
package com.belrito.base.activity;

import android.view.View;

/**
 * Holds a view that a posted task hides.
 */
public final class LayoutHolder {
    public final View view;

    public LayoutHolder(View view) {
        this.view = view;
    }
}
