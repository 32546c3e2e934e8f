/*
 * Runs the theme-3 main screen: a header with title, logo, back, cart and chat buttons, a fragment
 * container, and a bottom tabbar built from menuItems. onCreate builds the header, shows the
 * rating dialog, loads the menu and selects its first entry, then connects the tabbar. selectTab
 * decides, for each HomeTab type, which fragment to show and whether the header shows the title or
 * the logo. Event-bus handlers push the current title onto titleHistory, and onBackPressed pops it
 * as fragments leave the back stack. Menu reloads run RefreshEvent, then ReloadMenuEvent, then
 * ResetListEvent, or run in onResume when the application's reloadPending flag is set.
 */
package com.belrito.theme3.activity;

import app.ui.callbacks.CurrencyCallback;
import listeners.NavClickListener;

import callbacks.CurrencyUpdateCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.collection.a_2;

import bundles.BundleBuilder;
import bus.EventPublisher;
import navevents.CartClickEvent;

import events.MenuItemSelectedEvent;
import events.PushPageEvent;
import events.PushTitleEvent;
import events.RefreshEvent;
import events.ReloadMenuEvent;
import events.ResetListEvent;

import com.google.gson.internal.bind.AnalyticsHub;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseTabbarActivity;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonMoreMenuFragment;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.FontWeight;
import com.belrito.base.model.HomeTab;
import com.belrito.base.model.SpecialMenuItem;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.service.RequestService;
import com.belrito.base.service.TabbarSelectListener;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.RatingConfig;
import com.belrito.base.view.RatingDialog;
import com.belrito.base.view.ShopneyTabbar;
import com.belrito.theme3.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;

import storage.RealmQueries;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityFunction
public class Theme3MainTabbarActivity extends BaseTabbarActivity {
    /**
     * Menu position that onCreate selects when the menu is not empty.
     */
    public static final int defaultIndex = 0;
    public FrameLayout cartButton;
    public FrameLayout chatButton;
    public ShopneyTabbar tabbar;
    public FrameLayout backLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BelritoApplication belritoApplication = BelritoApplication.instance;
        // onCreate loads the menu itself, so the flag is cleared here; otherwise the onResume that
        // follows would load and reset the menu a second time.
        belritoApplication.reloadPending = false;

        setContentView(R.layout.activity_main_tabbar_theme3);

        Context context = getAppContext();
        RatingConfig ratingConfig = new RatingConfig(this);
        ratingConfig.style = 3;
        ratingConfig.primaryColor = AppUtils.getPrimaryColor();
        ratingConfig.accentColor = AppUtils.getPrimaryColor();
        ratingConfig.tracker = new AnalyticsHub(7);

        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.activity = this;
        ratingDialog.config = ratingConfig;
        ratingDialog.style = ratingConfig.style;
        ratingDialog.dimAmount = 1.0f;
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.setCancelable(false);

        // The dialog counts the launches in the application-wide preferences.
        ratingDialog.sharedPreferences = BelritoApplication.instance.preferences;

        ratingDialog.show();

        launchCount = 0;

        tabbar = findViewById(R.id.tabBar);

        BelritoTextView titleTextView = findViewById(R.id.titleTv);
        // titleView is inherited and shared with the event handlers and back navigation, which
        // read and replace its text.
        titleView = titleTextView;
        titleTextView.setFont(AppUtils.getFontFamily(FontWeight.MEDIUM.toString(), null), getAppContext());
        titleTextView.setSpacing(0.075f);

        ImageView company = findViewById(R.id.company_image);
        logoView = findViewById(R.id.compIv);

        findViewById(R.id.menu_button).setVisibility(View.GONE);

        backLayout = findViewById(R.id.backBtn);
        backLayout.setOnClickListener(new NavClickListener(this, 0));

        RelativeLayout header = findViewById(R.id.toolbar);
        chatButton = findViewById(R.id.chat_button);

        // The chat flag comes from the stored app config, and the Realm instance is closed before
        // the button is updated.
        Realm realm = Realm.getDefaultInstance();
        Boolean chatEnabled = RealmQueries.getAppConfig(realm).isChatEnabled();
        realm.close();

        if (chatEnabled) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        cartButton = findViewById(R.id.cart_button);

        cartButton.setOnClickListener(new NavClickListener(this, 1));
        chatButton.setOnClickListener(new NavClickListener(this, 2));

        // History starts empty on each creation, so back navigation only restores titles pushed
        // since then.
        titleHistory = new ArrayList<>();

        AppUtils.initTheme(getAppContext());

        // The menu must be loaded before anything is selected; a null or empty menu selects
        // nothing and leaves the container as the layout defines it.
        loadMenuItems(null);
        if (menuItems != null && !menuItems.isEmpty()) {
            selectMenuItem(defaultIndex);
        }
        initViews();
        // This runs after the default selection, so for a review launch the order fragment (tagged
        // "orderMenu") replaces whatever index 0 opened.
        final Bundle extras = this.extras;
        if (extras != null) {
            String from = extras.getString("from");
            // Opened from a review notification: show the orders page directly
            if (from != null && from.equals("review")) {
                int container = com.belrito.base.R.id.container;
                BundleBuilder params = BundleBuilder.create();
                params.map.put("from", from);
                replaceFragment(container, Theme3MainTabbarActivity.this, AppUtils.createFragment("order", false, params.build()), "orderMenu", (short) 0);
                // Uses the first valid MY_ORDER tab's title for the header; if no such tab exists,
                // the title left by the default selection stays.
                for (Object item : menuItems) {
                    if (item instanceof HomeTab && ((HomeTab) item).getType().equals("MY_ORDER") && ((HomeTab) item).isValid()) {
                        titleView.setVisibility(View.VISIBLE);
                        logoView.setVisibility(View.GONE);
                        titleView.setText(((HomeTab) item).getTitle());
                        break;
                    }
                }
                setBackVisible(true);
            }
        }
        // Tabs are initialised before the adapter is set, and the select listener is attached only
        // after the tabbar has its items.
        initTabs();

        tabbar.setAdapter(menuItems);
        tabbar.listener = new TabbarSelectListener(this, 13);
    }

    @Override
    public final void onDestroy() {
        // Empties the application-held menu list before the base teardown runs.
        Realm.getDefaultInstance().close();
        BelritoApplication.instance.menuItems.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuItemSelectedEvent event) {
        // A null id is ignored, and so is an id with no stored HomeTab; the lookup runs a second
        // time to get the tab it selects.
        if (event.id != null) {
            Realm realm = Realm.getDefaultInstance();
            if (RealmQueries.findHomeTabById(realm, event.id) != null) {
                selectTab(RealmQueries.findHomeTabById(realm, event.id));
            }
            realm.close();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null tabbar means onCreate has not set up the views, so no reload runs. The
        // ResetListEvent that follows reselects index 0 on the new menu.
        if (BelritoApplication.instance.reloadPending && tabbar != null) {
            loadMenuItems(null);
            tabbar.setAdapter(menuItems);
            EventPublisher.getDefault().post(new ResetListEvent());
            BelritoApplication.instance.reloadPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushTitleEvent event) {
        // Shows back, saves the current title as the newest history entry, and stores event.keep,
        // which later decides whether the logo returns at the root page.
        backLayout.setVisibility(View.VISIBLE);
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.title);
        keepTitle = event.keep;
        titleView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushPageEvent event) {
        // Unlike PushTitleEvent, this leaves the back button and keepTitle unchanged.
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.title);
        titleView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetListEvent event) {
        // Returns to index 0; as in onCreate, an empty menu selects nothing.
        if (menuItems != null && !menuItems.isEmpty()) {
            selectMenuItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadMenuEvent event) {
        // Rebuilds the menu, gives it to the tabbar, clears the pending flag, then posts
        // ResetListEvent so index 0 is selected again.
        loadMenuItems(null);
        tabbar.setAdapter(menuItems);
        BelritoApplication.instance.reloadPending = false;
        EventPublisher.getDefault().post(new ResetListEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Refresh has no handling of its own; it goes through the same path as a menu reload.
        EventPublisher.getDefault().post(new ReloadMenuEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
        // Runs the cart button's own click listener, as a tap would.
        cartButton.callOnClick();
    }

    /**
     * A valid HomeTab is opened as a tab, and a SpecialMenuItem keyed LOGOUT_MENU is opened
     * through openItem; any other item at the index does nothing. The index must be within
     * menuItems.
     */
    public final void selectMenuItem(int index) {
        if (menuItems.get(index) instanceof HomeTab && ((HomeTab) menuItems.get(index)).isValid()) {
            selectTab((HomeTab) menuItems.get(index));
        } else if (menuItems.get(index) instanceof SpecialMenuItem && ((SpecialMenuItem) menuItems.get(index)).key.equals("LOGOUT_MENU")) {
            openItem(menuItems.get(index), false, null);
        }
    }

    /**
     * Runs in two steps: first it picks the content (MORE_TAB shows the more-menu fragment, GROUP
     * is handled later, any other type goes to openItem), then it updates the tabbar highlight and
     * the header. For example, a SHOWCASE tab with no image URL hides back, highlights its own id,
     * shows the logo and clears keepTitle.
     */
    public final void selectTab(HomeTab homeTab) {

        if (!TextUtils.isEmpty(homeTab.getTitle())) {
            AnalyticsHub.getInstance().logMenuItemView(homeTab);
        }

        String type = homeTab.getType();
        if (type.equals("MORE_TAB")) {
            setBackVisible(false);
            Bundle bundle = new Bundle();
            CommonMoreMenuFragment fragment = new CommonMoreMenuFragment();
            fragment.setArguments(bundle);
            replaceFragment(R.id.container, Theme3MainTabbarActivity.this, fragment, null, null);
            tabbar.selectItem("moreMenuId");
            titleView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
            keepTitle = true;
        } else if (!type.equals("GROUP")) {
            openItem(homeTab, false, null);
        }

        if (type.equals("SHOWCASE") || type.equals("URL") || type.equals("LOYALTY")) {
            if (TextUtils.isEmpty(homeTab.getImageUrl())) {
                setBackVisible(false);
                tabbar.selectItem(homeTab.getId());
            } else {
                tabbar.selectItem("");
            }
            titleView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
            keepTitle = false;
        } else if (type.equals("BASKET") || type.equals("MY_ORDER") || type.equals("MY_ACCOUNT") || type.equals("GROUP")
                || type.equals("SHOPNEY_MESSAGE") || type.equals("SEARCH")) {
            // Only a logged-in MY_ACCOUNT or MY_ORDER updates the header. BASKET, SHOPNEY_MESSAGE,
            // SEARCH and logged-out account or order tabs match none of the inner branches, so the
            // header stays as it was.
            if (type.equals("MY_ACCOUNT") && BelritoApplication.instance.loggedIn) {
                if (TextUtils.isEmpty(homeTab.getImageUrl())) {
                    setBackVisible(false);
                    tabbar.selectItem(homeTab.getId());
                } else {
                    tabbar.selectItem("");
                }
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(homeTab.getTitle());
            } else if (type.equals("MY_ORDER") && BelritoApplication.instance.loggedIn) {
                if (TextUtils.isEmpty(homeTab.getImageUrl())) {
                    setBackVisible(false);
                    tabbar.selectItem(homeTab.getId());
                } else {
                    tabbar.selectItem("");
                }
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(homeTab.getTitle());
            } else if (type.equals("GROUP")) {
                // The tab's id is used as the group name for the group menu fragment.
                String groupName = homeTab.getId();
                Bundle bundle = new Bundle();

                CommonGroupMenuFragment fragment = new CommonGroupMenuFragment();
                fragment.groupName = groupName;
                fragment.setArguments(bundle);

                tabbar.selectItem(homeTab.getId());
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(homeTab.getTitle());
                replaceFragment(R.id.container, Theme3MainTabbarActivity.this, fragment, null, null);
            }
        } else {
            // With an image URL, only the back button is hidden and the tabbar highlight is left
            // as it was.
            if (TextUtils.isEmpty(homeTab.getImageUrl())) {
                setBackVisible(false);
                tabbar.selectItem(homeTab.getId());
            } else {
                setBackVisible(false);
            }

            // MORE_TAB also reaches this branch, and this check keeps the logo header it set
            // earlier from being replaced by the title.
            if (!type.equals("MORE_TAB")) {
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                titleView.setText(homeTab.getTitle());
            }
        }
    }

    public final void setBackVisible(boolean visible) {
        if (visible) {
            backLayout.setVisibility(View.VISIBLE);
        } else {
            backLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // More than one entry pops a page and keeps back visible, one entry pops to the root page
        // and hides back, and zero entries exits the app.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            super.onBackPressed();
            backLayout.setVisibility(View.VISIBLE);
            // Restore the title of the previous page
            if (titleHistory.size() > 0) {
                // The newest history entry becomes the title and is then removed, so titleHistory
                // works as a stack. With ["Home", "Shoes"], back shows "Shoes" and leaves
                // ["Home"].
                titleView.setText((CharSequence) a_2.b(1, titleHistory));
                titleHistory.remove(titleHistory.size() - 1);
            }
        } else if (count == 1) {
            super.onBackPressed();
            backLayout.setVisibility(View.GONE);
            // The logo comes back on the root page only when keepTitle is false.
            if (!keepTitle) {
                titleView.setVisibility(View.GONE);
                logoView.setVisibility(View.VISIBLE);
            }
            if (titleHistory.size() > 0) {
                titleView.setText((CharSequence) a_2.b(1, titleHistory));
                titleHistory.remove(titleHistory.size() - 1);
            }
        } else {
            AppUtils.exitApp(getAppContext());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 900 is handled. A language or store change
        // restarts the activity, a store change first clears the store selection and the session
        // data, and a currency change refetches data instead.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            if (data != null && (!TextUtils.isEmpty(data.getStringExtra("languageCode"))
                    || !TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore")))) {

                if (!TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))) {
                    AppUtils.clearStoreSelection();
                    Realm realm = Realm.getDefaultInstance();
                    RealmQueries.clearSessionData(realm, getAppContext(), false, false);
                    realm.close();
                }
                AppUtils.restartActivity(this);
            } else if (AppUtils.isMultiCurrency() && data
                    != null && data.getSerializableExtra("currencyCode")
                    != null) {
                // Multi-currency change: removes the saved language setting, then fetches with the
                // current request parameters.
                HashMap params = BelritoApplication.instance.buildRequestParams();
                AppUtils.removeSetting("language");
                RequestService.fetch(params, new CurrencyCallback(this, 13));
            } else if (AppConfig.isFeatureEnabled("shopneymc") && data != null && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                // The loading dialog is passed to the update callback, which is given the job of
                // dismissing it.
                final Dialog dialog = AppUtils.createLoadingDialog(this);
                dialog.show();
                AppConfigService.updateCurrency(new CurrencyUpdateCallback(this, dialog));
            }
        }
    }
}
