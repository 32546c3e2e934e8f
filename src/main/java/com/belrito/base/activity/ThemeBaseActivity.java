/*
 * Base for themed screens that share the application's menu list and fill one fragment container.
 * onCreate calls awaitInitialData before any subclass code after super.onCreate runs. runWhenReady
 * gives the screen its own copy of the menu, with a logout entry only when signed in. onResume
 * flags the menu for reload when the sign-in state and the logout entry disagree. openItem sends a
 * menu entry to another screen, to a logout on the profile page, or to a fragment shown through
 * replaceFragment, whose mode decides whether the previous page stays on the back stack.
 */
package com.belrito.base.activity;

import com.belrito.base.fragment.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.GroupShowcaseFragment;
import com.belrito.base.fragment.PageFragment;
import com.belrito.base.fragment.loyalty.CommonLoyaltyFragment;
import com.belrito.base.model.HomeTab;
import com.belrito.base.model.SpecialMenuItem;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

import app.ui.click.ViewClickListener;

import io.swagger.client.ApiException;

import java.util.ArrayList;

/**
 * The base of the app's themed screens: the initial data is in place before a screen is built,
 * and a screen opens menu entries as pages in its container.
 */
public class ThemeBaseActivity extends BelritoBaseActivity {
    public static int themeState;
    /** How long page transitions take, in milliseconds. */
    public static int transitionDuration = 320;

    /** The menu's entries, in order. */
    public ArrayList<Object> menuItems = BelritoApplication.instance.menuItems;
    public BelritoTextView titleView;
    public ArrayList<String> titleStack;
    /** The extras the screen was opened with. */
    public Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // From here on, including during the call below, the config service's current context is
        // this screen.
        AppConfigService.currentContext = this;
        try {
            // This runs before onCreate returns to the subclass, so any setup a subclass does
            // after super.onCreate always comes after it.
            AppConfigService.awaitInitialData();
        } catch (ApiException e) {
            // A failed load is rethrown unchecked, so the screen's creation fails instead of going
            // on without data.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onResume() {
        // Signing in or out changes the menu (its logout entry), which is then loaded again.
        if (BelritoApplication.instance.loggedIn != menuItems.stream().anyMatch(item -> item instanceof SpecialMenuItem)) {
            // E.g. signed in with no logout entry, or signed out with one; the flag is set before
            // super.onResume runs.
            BelritoApplication.instance.menuChanged = true;
        }
        super.onResume();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /** Runs the action once the initial data is stored, with the menu entries loaded. */
    public void runWhenReady(Runnable action) {
        // The screen keeps its own copy: a home destroyed later empties the shared list.
        if (!BelritoApplication.instance.menuItems.isEmpty()) {
            // Copying only a non-empty list means that, when the shared list is empty, the screen
            // keeps whatever list it already holds.
            menuItems = new ArrayList<>(BelritoApplication.instance.menuItems);
        }
        // Signed in, the menu ends with the logout entry.
        menuItems.removeIf(item -> item instanceof SpecialMenuItem);
        // All logout entries were removed just above, so calling this again never adds a second
        // one.
        if (BelritoApplication.instance.loggedIn) {
            menuItems.add(new SpecialMenuItem("LOGOUT_MENU", getString(com.belrito.R.string.alert_title_logout)));
        }
        // With a null action, the call only refreshes the menu.
        if (action != null) {
            action.run();
        }
    }

    /**
     * Opens a menu entry: the basket screen, the orders (UiTaskRunnable 3), the account page or the
     * login screen, the logout confirmation, or else its page in the screen's container: a
     * category's products, a showcase, a web page, the loyalty widget, a blog, a group's entries.
     */
    public void openItem(Object item, boolean addToBackStack, Bundle arguments) {
        // Mode 1 puts the current page on the back stack and 0 replaces it outright; see
        // replaceFragment.
        short mode = (short) (addToBackStack ? 1 : 0);
        // Basket, orders and account are checked before the general HomeTab case, so these types
        // never become container pages. An entry that is neither a HomeTab nor the logout entry
        // matches no branch, and nothing happens.
        if (item instanceof HomeTab && "BASKET".equals(((HomeTab) item).getType())) {
            startActivity(new Intent(this, AppUtils.getActivityClass("basket", false)));
        } else if (item instanceof HomeTab && "MY_ORDER".equals(((HomeTab) item).getType())) {
            // The task runs at once on this thread rather than being posted.
            new UiTaskRunnable(this, true, item, this, mode, 3).run();
        } else if (item instanceof HomeTab && "MY_ACCOUNT".equals(((HomeTab) item).getType())) {
            if (BelritoApplication.instance.loggedIn) {
                replaceFragment(com.belrito.base.R.id.container, this, new CommonProfileFragment(), null, mode);
            } else {
                startActivity(new Intent(this, CommonLoginActivity.class));
            }
        } else if (item instanceof SpecialMenuItem && "LOGOUT_MENU".equals(((SpecialMenuItem) item).key)) {
            CommonProfileFragment profile = new CommonProfileFragment();
            // commitNow attaches the profile page synchronously, so it is in place when the next
            // line calls its click handler with a null view.
            getSupportFragmentManager().beginTransaction().replace(com.belrito.base.R.id.container, profile).commitNow();
            new ViewClickListener(profile, 8).onClick(null);
        } else if (item instanceof HomeTab) {
            HomeTab tab = (HomeTab) item;
            // Search opens its own screen and returns before any arguments are written.
            if ("SEARCH".equals(tab.getType())) {
                startActivity(new Intent(this, IntegrationSearchFilterActivity.class));
                return;
            }
            // A bundle passed in by the caller is reused, so the id, type and title keys written
            // below also appear in that bundle.
            Bundle pageArguments = arguments != null ? arguments : new Bundle();
            pageArguments.putString("id", tab.getId());
            pageArguments.putString("type", tab.getType());
            pageArguments.putString("title", tab.getTitle());
            Fragment page;
            if ("CATEGORY".equals(tab.getType())) {
                page = new com.belrito.theme3.fragment.Theme3CategoryFragment();
            } else if ("SHOWCASE".equals(tab.getType())) {
                pageArguments.putString("showcaseId", tab.getId());
                page = new GroupShowcaseFragment();
            } else if ("PAGE".equals(tab.getType())) {
                pageArguments.putString("pageId", tab.getId());
                page = new CommonPageFragment();
            } else if ("LOYALTY".equals(tab.getType())) {
                page = new CommonLoyaltyFragment();
            } else if ("BLOG".equals(tab.getType())) {
                page = new CommonBlogFragment();
            } else if ("GROUP".equals(tab.getType())) {
                CommonGroupMenuFragment group = new CommonGroupMenuFragment();
                // A group page gets the tab's id as its group name directly on the fragment, not
                // through the arguments.
                group.groupName = tab.getId();
                page = group;
            } else {
                // Any type not matched above, including unknown ones, falls back to a plain
                // PageFragment.
                page = new PageFragment();
            }
            page.setArguments(pageArguments);
            replaceFragment(com.belrito.base.R.id.container, this, page, null, mode);
        }
    }

    /** Shows a page in the container; mode 1 keeps the previous page on the back stack. */
    public void replaceFragment(int containerId, Context context, Fragment page, String tag, short mode) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, page, tag);
        // The tag also serves as the back-stack entry's name.
        if (mode == 1) {
            transaction.addToBackStack(tag);
        }
        // Allowing state loss lets a page change go through even after the screen's state was
        // saved, though that change is then not restored.
        transaction.commitAllowingStateLoss();
    }

    /** Sets up the menu drawer: it takes four fifths of the screen's width. */
    public void setupMenuDrawer() {
        android.view.View drawer = findViewById(com.belrito.base.R.id.menu_drawer);
        if (drawer != null) {
            // Integer arithmetic: e.g. a screen 1080 pixels wide gives 1080 * 4 / 5 = 864 pixels.
            // Layouts without a drawer skip this step.
            drawer.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            // Requests a new layout pass so the changed width is applied.
            drawer.requestLayout();
        }
    }

    /** replaceFragment with a boxed mode, as the Kotlin callers pass it; null (the tab bar's) is mode 0. */
    public void replaceFragment(int containerId, ThemeBaseActivity activity, BaseFragment page, String tag, Short mode) {
        // Delegates to the primitive overload; a null boxed mode becomes 0, so no back-stack entry
        // is added.
        replaceFragment(containerId, (Context) activity, page, tag, mode == null ? (short) 0 : mode);
    }
}
