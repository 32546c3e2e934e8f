/*
 * Runs the main screen: the side menu drawer, the toolbar title or logo with its back and menu
 * buttons, and a fast-action strip with social links and a language or currency label. Menu taps,
 * OpenMenuItemEvent and MenuItemSelectedEvent all end in handleMenuItem. That method opens the
 * entry through openItem, marks it in the adapter with a prefix or suffix, and swaps title and
 * logo. PushTitleEvent and PushPageEvent push the current title onto the shared titleStack, and
 * onBackPressed pops it as fragments are popped. Bus events reach this activity only between
 * onStart and onStop, while it is registered on the default EventBus.
 */
package com.belrito.theme3.activity;

import imageloading.ImageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import events.MenuItemSelectedEvent;
import events.OpenMenuItemEvent;
import events.PushPageEvent;
import events.PushTitleEvent;
import events.RefreshEvent;
import events.ReloadMenuEvent;
import events.ResetListEvent;
import events.ShowMenuEvent;

import com.google.gson.internal.bind.AnalyticsHub;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.activity.ViewClickDispatcher;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.FontWeight;
import com.belrito.base.model.HomeTab;
import com.belrito.base.model.LanguageOption;
import com.belrito.base.model.SocialLinks;
import com.belrito.base.model.SpecialMenuItem;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.service.RequestService;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.DrawerTarget;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.RatingDialog;
import com.belrito.base.view.RatingConfig;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.belrito.theme3.R;

import adapters.MenuAdapter;


import navevents.CartClickEvent;
import navevents.CloseDrawerEvent;
import navevents.ErrorEvent;
import navevents.OpenDrawerEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import imagecache.CachePolicy;
import imagerequest.ImageRequest;

import analytics.AnalyticsManager;
import app.support.CompositeListener;
import org.greenrobot.eventbus.EventBus;
import app.productdetail.DelayedActionRunnable;
import app.productdetail.MenuItemClickListener;
import app.productdetail.NavClickListener;
import app.ui.callbacks.CurrencyCallback;
import currency.CurrencyClickListener;
import shopney.ShopneyCallback;

/**
 * Main screen of theme 3 with the side menu drawer, the toolbar and the fast action bar.
 */
@ActivityFunction
public class Theme3MainActivity extends ThemeBaseActivity {

    /**
     * Index of the menu entry whose color tints the currency label, the fast-action line and the
     * separator. The code casts that entry to HomeTab, so it must be one.
     */
    public static final int INITIAL_POSITION = 0;

    /**
     * Drawer menu list. ResetListEvent and the "order" extra fake a click on its position 0, which
     * runs the MenuItemClickListener set in onCreate.
     */
    public ListView listView;
    /**
     * handleMenuItem records the selected entry on it through setPrefix/setSuffix and keeps open
     * groups in its expandedGroups list.
     */
    public MenuAdapter menuAdapter;
    public DrawerLayout drawerLayout;
    public FrameLayout menuButton;
    public ImageView companyImage;
    public ImageView logoView;
    /**
     * Shown instead of menuButton while a pushed page is on screen. The two are always toggled
     * together, one visible and one gone.
     */
    public FrameLayout backButton;
    public LinearLayout fastActionLayout;
    public FrameLayout chatButton;
    /**
     * CartClickEvent runs this button's click listener, so a posted event takes the same path as a
     * tap.
     */
    public FrameLayout cartButton;
    /**
     * true if the title stays visible when going back to the first page
     */
    public boolean keepTitle;

    /**
     * Builds the label as "language or currency symbol, store name | change text" and hides it
     * unless a language, currency, store-locale or demo setting applies. For example, a
     * multi-language app on locale "en" with store "US" shows the formatted language name, then ",
     * US | " and the change text.
     */
    public final void updateCurrencyText() {
        BelritoTextView currencyText = findViewById(R.id.currencyTv);
        // Lowercasing with a fixed English locale keeps the code comparison from depending on the
        // device locale, where some languages map letters such as "I" differently.
        Locale englishLocale = new Locale("en");
        // None of the five switches is on, so the label has nothing to show and takes no space.
        if (!AppConfig.hasFeature("shopifylocale") && !AppConfig.isMultiLanguage()
                && !AppConfig.hasFlag("shopneymc") &&
                !AppUtils.isMultiCurrency() && !BelritoApplication.instance.isDemo) {
            currencyText.setVisibility(View.GONE);
        } else {
            // With no current store the name stays empty, and the label still prints the ", " and
            // " | " separators around it.
            String storeName = "";
            if (BelritoApplication.instance.getCurrentStore() != null) {
                storeName = BelritoApplication.instance.getCurrentStore().name;
            }

            // With the "shopneymc" flag the currency replaces the store name in the middle part of
            // the label.
            if (AppConfig.hasFlag("shopneymc")) {
                storeName = AppConfig.getShopneyCurrency();
            }

            // The first menu entry's color, such as "#1A2B3C", tints the label; as in onCreate,
            // an empty one leaves the default color.
            if (!TextUtils.isEmpty(((HomeTab) menuItems.get(INITIAL_POSITION)).getColor())) {
                currencyText.setTextColor(Color.parseColor(
                        ((HomeTab) menuItems.get(INITIAL_POSITION)).getColor()));
            }

            currencyText.setFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this);

            String languageName = "";
            if (AppConfig.isMultiLanguage() || AppConfig.hasFeature("shopifylocale")) {
                // The loop does not break, so if two options share the current language code, the
                // last one's name wins.
                for (LanguageOption languageOption : AppConfig.getLanguages()) {
                    if (languageOption.getCode()
                            .toLowerCase(englishLocale)
                            .equals(AppUtils.getLocale().getLanguage().toLowerCase(englishLocale))) {
                        languageName = languageOption.getName();
                    }
                }

                // Fallback when no option matched: a "defaultLocale" preference such as "en-US"
                // splits into language "en" and country "US", and getDisplayLanguage names it in
                // the device locale. A value without "-" gives one part, so no locale is built and
                // the name stays empty.
                if (TextUtils.isEmpty(languageName) && AppConfig.isMultiLanguage()) {
                    Locale locale = null;
                    if (BelritoApplication.instance.preferences.getString("defaultLocale", "")
                            .split("-").length >= 2) {
                        locale = new Locale(BelritoApplication.instance.preferences.getString(
                                "defaultLocale",
                                "").split("-")[0],
                                BelritoApplication.instance.preferences.getString(
                                        "defaultLocale",
                                        "").split("-")[1]);
                    }

                    if (null != locale) {
                        languageName = locale.getDisplayLanguage();
                    }
                }

                // Language mode shows the language name; the else branch shows the symbol of the
                // current currency code in the same spot.
                currencyText.setText(AppUtils.formatLanguageName(languageName) + ", " + storeName +
                        " | " + getString(com.belrito.base.R.string.multi_currency_text_change));
            } else {
                currencyText.setText(AppUtils.getCurrencySymbol(AppUtils.getCurrentCurrencyCode(this)) +
                        ", " + storeName + " | " + getString(com.belrito.base.R.string.multi_currency_text_change));
            }

            // A tap on the label is handed to CurrencyClickListener, which is built with this
            // activity.
            currencyText.setOnClickListener(new CurrencyClickListener(this, 16));
        }
    }

    /**
     * The null checks let this run even if the buttons were never bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowMenuEvent event) {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }

        if (menuButton != null) {
            menuButton.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDrawerEvent event) {
        closeMenuDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenDrawerEvent event) {
        // Opening the drawer is also reported to analytics as a view of the menu screen.
        drawerLayout.openDrawer(Gravity.START);
        AnalyticsManager.getInstance()
                .trackScreen(DrawerTarget.MENU.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenMenuItemEvent event) {
        // Marks the entry with the suffix group prefix plus id, such as "g" and "12" giving "g12".
        // handleMenuItem may then overwrite the mark depending on the entry's type.
        menuAdapter.setPrefix("");
        menuAdapter.setSuffix(event.item.getGroupPrefix() + event.item.getId());
        handleMenuItem(event.item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PushTitleEvent event) {
        // Switches the toolbar to back mode, saves the current title for onBackPressed, and stores
        // keep. onBackPressed reads keep to decide whether the title survives the return to the
        // first page.
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);

        titleStack.add(titleView.getText().toString());
        titleView.setText(event.title);
        keepTitle = event.keep;
        titleView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
        backButton.setOnClickListener(new NavClickListener(this, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final PushPageEvent event) {
        // Unlike PushTitleEvent, this pushes a title without touching the buttons or keepTitle.
        titleStack.add(titleView.getText().toString());
        titleView.setText(event.title);
        titleView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetListEvent event) {
        // select the first menu entry without the transition animation
        ThemeBaseActivity.transitionDuration = 0;
        // The zero duration only covers this synchronous click. It is then set back to the fixed
        // 320, not to whatever value it had before. An empty menu has no entry to select.
        if (!listView.getAdapter().isEmpty()) {
            listView.performItemClick(listView.getAdapter().getView(0, null, null),
                    0,
                    listView.getAdapter().getItemId(0));
        }
        ThemeBaseActivity.transitionDuration = 320;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // A refresh becomes a ReloadMenuEvent; while registered, this activity's own handler
        // receives it and rebuilds the menu.
        EventBus.getDefault().post(new ReloadMenuEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuItemSelectedEvent event) {
        if (event.id != null) {
            // A Realm instance is opened just for the lookup and closed after handleMenuItem
            // returns, so the HomeTab stays valid while it is used. An id with no match does
            // nothing.
            Realm realm = Realm.getDefaultInstance();
            if (app.support2.AppUtils.findHomeTabById(realm, event.id) != null) {
                HomeTab homeTab = app.support2.AppUtils.findHomeTabById(
                        realm, event.id);
                handleMenuItem(homeTab);
            }
            realm.close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadMenuEvent event) {
        // Same reload as onResume but unconditional. Clearing menuChanged keeps the next onResume
        // from reloading a second time.
        runWhenReady(null);
        menuAdapter.items = menuItems;
        menuAdapter.notifyDataSetChanged();
        BelritoApplication.instance.menuChanged = false;
    }

    public final void closeMenuDrawer() {
        // Null-safe, and only closes when the start drawer is at least partly visible.
        if (drawerLayout != null && drawerLayout.isDrawerVisible(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * HomeTab entries are opened only while still valid in Realm; a deleted or detached object is
     * skipped. Among special items only "LOGOUT_MENU" is opened. Other entries are ignored, but
     * the list still scrolls to the position.
     */
    public final void onMenuItemClick(int position) {
        if (menuItems.get(position) instanceof HomeTab) {
            HomeTab homeTab = (HomeTab) menuItems.get(position);
            if (RealmObject.isValid(homeTab)) {
                handleMenuItem((HomeTab) menuItems.get(position));
                listView.smoothScrollToPosition(position);
            }
        } else if (menuItems.get(position) instanceof SpecialMenuItem &&
                ((SpecialMenuItem) menuItems.get(position)).key.equals("LOGOUT_MENU")) {
            openItem(menuItems.get(position), false, null);
        }

        listView.smoothScrollToPosition(position);
    }

    /**
     * Every type except GROUP closes the drawer and opens first; the type then decides the
     * selection mark and the toolbar. SHOWCASE, URL and LOYALTY show the logo. Ordinary types show
     * the title. MY_ACCOUNT and MY_ORDER do the same only when logged in. BASKET, SEARCH and
     * SHOPNEY_MESSAGE, and logged-out account or order entries, leave mark and toolbar unchanged.
     * getType must be non-null.
     */
    public final void handleMenuItem(final HomeTab menuItem) {
        if (!TextUtils.isEmpty(menuItem.getTitle())) {
            AnalyticsHub.getInstance().logMenuItemView(menuItem);
        }
        String type = menuItem.getType();
        if (!type.equals("GROUP")) {
            closeMenuDrawer();
            openItem(menuItem, false, null);
        }

        if (type.equals("SHOWCASE") || type.equals("URL") || type.equals("LOYALTY")) {
            // With no group prefix, the mark is the id alone: id "12" gives prefix "12" and suffix
            // "". Inside a group, prefix is "" and suffix is group prefix plus id. The same rule
            // repeats in the branches below.
            if (TextUtils.isEmpty(menuItem.getGroupPrefix())) {
                menuAdapter.setPrefix(menuItem.getId());
                menuAdapter.setSuffix("");
            } else {
                menuAdapter.setPrefix("");
                menuAdapter.setSuffix(menuItem.getGroupPrefix() + menuItem.getId());
            }
            titleView.setVisibility(View.GONE);
            logoView.setVisibility(View.VISIBLE);
        } else if (!type.equals("BASKET") && !type.equals("SEARCH") && !type.equals("MY_ORDER")
                && !type.equals("MY_ACCOUNT") && !type.equals("GROUP")
                && !type.equals("SHOPNEY_MESSAGE")) {
            if (TextUtils.isEmpty(menuItem.getGroupPrefix())) {
                menuAdapter.setPrefix(menuItem.getId());
                menuAdapter.setSuffix("");
            } else {
                menuAdapter.setPrefix("");
                menuAdapter.setSuffix(menuItem.getGroupPrefix() + menuItem.getId());
            }
            titleView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            titleView.setText(menuItem.getTitle());
        } else if (type.equals("MY_ACCOUNT") && BelritoApplication.instance.loggedIn) {
            if (TextUtils.isEmpty(menuItem.getGroupPrefix())) {
                menuAdapter.setPrefix(menuItem.getId());
                menuAdapter.setSuffix("");
            } else {
                menuAdapter.setPrefix("");
                menuAdapter.setSuffix(menuItem.getGroupPrefix() + menuItem.getId());
            }
            titleView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            titleView.setText(menuItem.getTitle());
        } else if (type.equals("MY_ORDER") && BelritoApplication.instance.loggedIn) {
            if (TextUtils.isEmpty(menuItem.getGroupPrefix())) {
                menuAdapter.setPrefix(menuItem.getId());
                menuAdapter.setSuffix("");
            } else {
                menuAdapter.setPrefix("");
                menuAdapter.setSuffix(menuItem.getGroupPrefix() + menuItem.getId());
            }
            titleView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            titleView.setText(menuItem.getTitle());
        } else if (type.equals("GROUP")) {
            // A GROUP with a group prefix opens like a page with its title. A top-level GROUP only
            // toggles its expansion in the drawer.
            if (!TextUtils.isEmpty(menuItem.getGroupPrefix())) {
                titleView.setText(menuItem.getTitle());
                titleView.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                closeMenuDrawer();
                menuAdapter.setPrefix("");
                menuAdapter.setSuffix(menuItem.getGroupPrefix() + menuItem.getId());
                openItem(menuItem, false, null);
            } else {
                // Tapping a collapsed group adds its id, and tapping it again removes it.
                // notifyDataSetChanged then redraws the list with the new open set.
                ArrayList<String> expandedGroups = menuAdapter.expandedGroups;
                if (!expandedGroups.contains(menuItem.getId())) {
                    expandedGroups.add(menuItem.getId());
                } else {
                    expandedGroups.remove(menuItem.getId());
                }
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 900 that came back OK are handled. A new language or store
        // restarts at home, and a store change first wipes app state and session data. Otherwise
        // the drawer closes and the currency choice is applied.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK) {
            if ((data != null && (!TextUtils.isEmpty(data.getStringExtra("languageCode"))
                    || !TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))))) {
                if (!TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))) {
                    AppUtils.clearAppState();
                    Realm realm = Realm.getDefaultInstance();
                    app.support2.AppUtils.clearSessionData(realm,
                            getAppContext(),
                            false,
                            false);
                    realm.close();
                }
                AppUtils.navigateHome(this);
            } else {
                closeMenuDrawer();
                if (AppUtils.isMultiCurrency() && data != null
                        && data.getSerializableExtra("currencyCode") != null) {
                    HashMap headers =
                            BelritoApplication.getRequestHeaders();
                    // The saved "language" preference is cleared before settings are fetched again
                    // with the request headers for the new currency.
                    AppUtils.clearPreference("language");
                    RequestService.fetchSettings(headers, new CurrencyCallback(this, 12));
                } else if (AppConfig.hasFlag("shopneymc") && data != null
                        && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                    // A loading dialog is shown while the app config reloads for the new currency;
                    // it is handed to the callback along with this activity.
                    final Dialog dialog = AppUtils.createLoadingDialog(this);
                    dialog.show();
                    AppConfigService.loadAppConfig(new ShopneyCallback(this,
                            dialog, false, 27));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer takes the back press first, and nothing else happens.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            // After the pop at least one pushed page remains, so back mode stays and the previous
            // title returns from the stack. For example, "Home" pushed under "Shoes" restores
            // "Home" and empties the stack.
            if (backStackCount > 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                if (titleStack.size() > 0) {
                    titleView.setText(titleStack.get(titleStack.size() - 1));
                    titleStack.remove(titleStack.size() - 1);
                }
            } else if (backStackCount == 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                if (!keepTitle) {
                    titleView.setVisibility(View.GONE);
                    logoView.setVisibility(View.VISIBLE);
                }
                if (titleStack.size() > 0) {
                    titleView.setText(titleStack.get(titleStack.size() - 1));
                    titleStack.remove(titleStack.size() - 1);
                }
            } else {
                // With no fragments on the back stack, handling goes to AppUtils.handleBackPress.
                AppUtils.handleBackPress(this);
            }
        }
    }

    /**
     * Create the layout and set the various view settings
     *
     * @param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_theme3);

        // The rating dialog gets style 3 and the same text as title and message. It cannot be
        // dismissed by tapping outside or with back, and show is called on every creation.
        RatingConfig ratingConfig = new RatingConfig(this);
        ratingConfig.style = 3;
        ratingConfig.title = AppUtils.getRatingText();
        ratingConfig.message = AppUtils.getRatingText();
        ratingConfig.tracker = new AnalyticsHub(7);
        RatingDialog ratingDialog = new RatingDialog(this);
        ratingDialog.activity = this;
        ratingDialog.config = ratingConfig;
        ratingDialog.style = ratingConfig.style;
        ratingDialog.dimAmount = 1.0F;
        ratingDialog.setCanceledOnTouchOutside(false);
        ratingDialog.setCancelable(false);
        ratingDialog.sharedPreferences = BelritoApplication.instance.preferences;

        ratingDialog.show();

        listView = findViewById(R.id.listview);
        menuButton = findViewById(R.id.menu_button);
        drawerLayout = findViewById(R.id.drawer_layout);
        fastActionLayout = findViewById(R.id.fastActionLayout);
        titleView = findViewById(R.id.titleTv);
        titleView.setFont(AppUtils.getFont(FontWeight.MEDIUM.toString(), null), this);
        companyImage = findViewById(R.id.company_image);
        logoView = findViewById(R.id.compIv);
        backButton = findViewById(R.id.backBtn);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        chatButton = findViewById(R.id.chat_button);

        // This instance serves the chat flag, social links and logo, and is closed only at the
        // end. SocialLinks is a live Realm object, so it must be read before the close.
        Realm realm = Realm.getDefaultInstance();
        if (app.support2.AppUtils.getAppConfig(realm).isChatEnabled()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        //noinspection ConstantConditions
        cartButton = findViewById(R.id.cart_button);

        cartButton.setOnClickListener(new NavClickListener(this, 2));
        chatButton.setOnClickListener(new NavClickListener(this, 3));

        listView.setOnItemClickListener(new MenuItemClickListener(this));
        // The title stack starts empty on each creation; the push handlers add to it and
        // onBackPressed removes from it.
        titleStack = new ArrayList<>();

        AppUtils.loadAppSettings(this);

        runWhenReady(new DelayedActionRunnable(this, 0));
        // The fast-action strip is built only when menu entries exist, because its colors come
        // from entry INITIAL_POSITION.
        if (menuItems != null && !menuItems.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View fastActionView = inflater.inflate(
                    R.layout.layout_fast_action_theme3, fastActionLayout, false);

            View separatorView = fastActionView.findViewById(R.id.seperatorV);
            BelritoTextView primary = fastActionView.findViewById(R.id.primarySocialTv);
            BelritoTextView secondary = fastActionView.findViewById(R.id.secondarySocialTv);
            ViewGroup fastActionParentLayout = fastActionView.findViewById(R.id.fastActionParentLy);
            ImageView line = fastActionView.findViewById(R.id.line);
            if (!TextUtils.isEmpty(((HomeTab) menuItems.get(INITIAL_POSITION)).getColor())) {
                line.setColorFilter(Color.parseColor(
                        ((HomeTab) menuItems.get(INITIAL_POSITION)).getColor()),
                        PorterDuff.Mode.SRC_IN);
                separatorView.setBackgroundColor(Color.parseColor(
                        ((HomeTab) menuItems.get(INITIAL_POSITION)).getColor()));
            }
            primary.setFont(AppUtils.getFont(FontWeight.MEDIUM.toString(), null), this);
            secondary.setFont(AppUtils.getFont(FontWeight.MEDIUM.toString(), null), this);
            SocialLinks socialLinks =
                    realm.where(SocialLinks.class).findFirst();

            if (socialLinks != null) {
                socialLinks.applyColor(this, primary, secondary, ((HomeTab) menuItems.get(
                        INITIAL_POSITION)).getColor());
                socialLinks.bindText(this, primary, socialLinks.getPrimaryUrl());
                socialLinks.bindText(this, secondary, socialLinks.getSecondaryUrl());
                // The divider between the two social texts stays only when both URLs exist.
                if (socialLinks.getSecondaryUrl() == null || socialLinks.getPrimaryUrl() == null) {
                    line.setVisibility(View.GONE);
                }
            } else {
                line.setVisibility(View.GONE);
            }

            // Without any social URL the social row is hidden, but the strip may still be attached
            // below for the currency label.
            if (socialLinks == null || (socialLinks.getPrimaryUrl() == null &&
                    socialLinks.getSecondaryUrl() == null)) {
                fastActionParentLayout.setVisibility(View.GONE);
            }

            // The strip is attached for currency, language, tablet or demo setups, or when a
            // social URL exists. updateCurrencyText is called only after the strip is added;
            // otherwise only the separator is hidden.
            if (AppConfig.hasFlag("shopneymc") || AppUtils.isMultiCurrency() || AppUtils.isTablet()
                    || BelritoApplication.instance.isDemo ||
                    (socialLinks != null &&
                            (socialLinks.getPrimaryUrl() != null ||
                                    socialLinks.getSecondaryUrl() != null))) {
                fastActionLayout.addView(fastActionView);
                updateCurrencyText();
            } else {
                separatorView.setVisibility(View.GONE);
            }
        }

        if (extras != null) {
            String from = extras.getString("from");
            if (from != null) {
                // From "review": opens the order page with "from" as a parameter, then uses the
                // title of the first valid MY_ORDER entry, if any, for the toolbar.
                if (from.equals("review")) {
                    CompositeListener pageParams = CompositeListener.createArrayMapHolder();
                    ((ArrayMap) pageParams.target).put("from", from);
                    replaceFragment(com.belrito.base.R.id.container, this,
                            AppUtils.buildPageUrl("order", false, pageParams.toBundle()),
                            null, (short) 0);
                    for (Object item : menuItems) {
                        if (item instanceof HomeTab && ((HomeTab) item).getType().equals("MY_ORDER")
                                && RealmObject.isValid((HomeTab) item)) {
                            titleView.setVisibility(View.VISIBLE);
                            logoView.setVisibility(View.GONE);
                            titleView.setText(((HomeTab) item).getTitle());
                            break;
                        }
                    }
                } else if (from.equals("order")) {
                    // From "order": fakes a tap on the first menu entry, which assumes the adapter
                    // has at least one entry.
                    listView.performItemClick(listView.getAdapter().getView(0, null, null),
                            0,
                            listView.getAdapter().getItemId(0));
                }
            }
        }

        final ImageView menuLogoIv = companyImage;
        final ListView listView = this.listView;
        // An empty logo URL falls back to the placeholder drawable.
        if (!TextUtils.isEmpty(app.support2.AppUtils.getAppConfig(realm)
                .getLogoUrl())) {
            ImageRequest logoRequest = ImageLoader.instance.get(this.getAppContext())
                    .load(app.support2.AppUtils.getAppConfig(realm)
                            .getLogoUrl());
            logoRequest.prepare();
            // The cache policy is set after prepare and before into, so it applies to this load.
            logoRequest.cacheStrategy = CachePolicy.ALL;
            logoRequest.into(menuLogoIv);
        } else {
            com.google.android.gms.common.internal.a_2.o(
                    com.belrito.base.R.drawable.logo_placeholder, ImageLoader.instance.get(this.getAppContext()), menuLogoIv);
        }
        realm.close();
        // A tap on the drawer logo is passed to ViewClickDispatcher with the menu list.
        menuLogoIv.setOnClickListener(new ViewClickDispatcher(listView, 4));
        menuButton.setOnClickListener(new NavClickListener(this, 1));
        setupMenuDrawer();
        // The second delayed action runs 100 ms later on the current looper, after this creation
        // pass has finished.
        new Handler(Looper.myLooper()).postDelayed(
                new DelayedActionRunnable(this, 1), 100);
    }

    @Override
    public final void onDestroy() {
        Realm.getDefaultInstance().close();
        // Empties the application-level menu list so the next creation does not reuse stale
        // entries.
        BelritoApplication.instance.menuItems.clear();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // onStart harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Events posted while stopped are not delivered to this activity; a menu change is caught
        // up through the menuChanged flag in onResume.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The menu is rebuilt only when the flag says it changed. The adapter gets the new list
        // only when it is non-empty, but the flag is cleared either way.
        if (BelritoApplication.instance.menuChanged) {
            runWhenReady(null);
            if (menuItems != null && !menuItems.isEmpty()) {
                menuAdapter.items = menuItems;
                menuAdapter.notifyDataSetChanged();
            }
            BelritoApplication.instance.menuChanged = false;
        }
    }
}
