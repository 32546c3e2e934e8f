/*
 * Forwards a tab tap's index unchanged to the activity's selectMenuItem, so tab positions must
 * match the activity's menu item order.
 */
package com.belrito.base.service;

import com.belrito.theme3.activity.Theme3MainTabbarActivity;

/**
 * Told when a tab of the tab bar is tapped: the home selects that menu entry.
 */
public final class TabbarSelectListener {
    private final Theme3MainTabbarActivity activity;
    private final int kind;

    public TabbarSelectListener(Theme3MainTabbarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onTabSelected(int index) {
        activity.selectMenuItem(index);
    }
}
