/*
 * Base for the tab-bar home screens built on ThemeBaseActivity. initTabs filters the inherited
 * menuItems list down to its top-level entries, loadMenuItems passes its action to runWhenReady,
 * and the Short overload of replaceFragment forwards to the inherited short version. Event bus
 * registration is guarded, so an earlier registration does not lead to a double one.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belrito.base.model.HomeTab;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the tab-bar home screens: the tabs are the menu's top-level entries, and the screen
 * hears the app's events while it is started.
 */
public class BaseTabbarActivity extends ThemeBaseActivity {
    public ImageView logoView;
    public int launchCount;
    /** The titles of the pages under the current one, oldest first. */
    public ArrayList<String> titleHistory;
    /** Whether the title (not the logo) stays in the header when going back to the first page. */
    public boolean keepTitle;

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Loads the menu entries, then runs the action (when given). */
    public void loadMenuItems(Runnable action) {
        runWhenReady(action);
    }

    /** Binds the views shared by the tab-bar themes (none beyond the theme's own). */
    public void initViews() {
    }

    /** Keeps the menu's top-level entries as the tabs. */
    public void initTabs() {
        ArrayList<Object> tabs = new ArrayList<>();
        for (Object item : menuItems) {
            // An entry stays when it is not a HomeTab, or when it is a HomeTab whose group prefix
            // is null or empty; HomeTabs with a prefix are dropped.
            if (!(item instanceof HomeTab) || ((HomeTab) item).getGroupPrefix() == null
                    || ((HomeTab) item).getGroupPrefix().isEmpty()) {
                tabs.add(item);
            }
        }
        // menuItems is replaced by a new list, so calling initTabs again only filters the already
        // filtered list.
        menuItems = tabs;
    }

    /** Shows a page in the container; mode 1 keeps the previous page on the back stack. */
    public void replaceFragment(int containerId, Context context, Fragment page, String tag, Short mode) {
        // A null mode becomes 0.
        replaceFragment(containerId, context, page, tag, mode == null ? (short) 0 : mode.shortValue());
    }
}
