/*
 * Builds its tabs in code from a list and marks the selected one by a string id. setAdapter
 * creates one equally weighted TextView per item and tags HomeTab items with their id. selectItem
 * then compares that tag with an id to colour the selected tab. Taps go to listener, which must be
 * set before any tab is tapped.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.base.model.HomeTab;
import com.belrito.base.service.TabbarSelectListener;
import com.belrito.base.util.AppUtils;

import java.util.List;

/**
 * The bottom tab bar: one tab per menu entry, the selected one in the primary colour.
 */
public final class ShopneyTabbar extends LinearLayout {
    public TabbarSelectListener listener;

    public ShopneyTabbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows a tab for each entry; a tap tells the listener the entry's index. */
    public void setAdapter(List<?> items) {
        // Old tabs are removed first, so a second call replaces the tabs rather than adding to
        // them.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            // An item that is not a HomeTab still gets a tab, but with no text and no tag, so
            // selectItem never selects it.
            if (item instanceof HomeTab) {
                tab.setText(((HomeTab) item).getTitle());
                tab.setTag(((HomeTab) item).getId());
            }
            final int index = i;
            // index is captured per tab, while listener is read at tap time: it may be set after
            // setAdapter, but a null listener throws on a tap.
            tab.setOnClickListener(view -> listener.onTabSelected(index));
            // Width 0 with weight 1 splits the bar evenly; four items give each tab a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Highlights the tab of that id (none for an id no tab has). */
    public void selectItem(String id) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // The id is compared with equals against the tag, so it matches only a tag of equal
            // text, and a null id selects nothing.
            boolean selected = id != null && id.equals(tab.getTag());
            tab.setSelected(selected);
            // Unselected tabs get a fixed grey; the selected one takes the app's primary colour.
            tab.setTextColor(selected ? AppUtils.getPrimaryColor() : 0xFF757575);
        }
    }

}
