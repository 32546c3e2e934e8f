/*
 * A LinearLayout whose enabled switch also reaches the views inside it.
 */
package com.belrito.base.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A list screen's sort control, which can be turned off while a page loads.
 */
public final class SortLayout extends LinearLayout {
    public SortLayout(Context context) {
        super(context);
    }

    /** Lets the sort control be used, or not, with the views in it. */
    public void setSortEnable(boolean enable) {
        setEnabled(enable);
        // Only direct children change; views nested deeper keep their own enabled state.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enable);
        }
    }
}
