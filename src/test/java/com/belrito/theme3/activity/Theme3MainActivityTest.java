/*
 * Covers the theme 3 drawer home: each menu row and the page it puts in the container, and the
 * showcase's scan-to-search path. It also covers the EventBus events the home reacts to and the
 * currency label that opens the language, currency and store picker. open() builds a fresh home
 * before each test and settles it, so the first row's page is already shown. The picker tests
 * share one round trip. openPicker starts and builds the picker from the label, withText finds and
 * taps its rows, and applied delivers its result. The old home then finishes and a new home is
 * built from the intent it started.
 */
package com.belrito.theme3.activity;

import static com.belrito.MainLooper.idleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.HomeMenu;
import com.belrito.MainLooper;
import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonMultiStoreListActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.fragment.GroupShowcaseFragment;
import com.belrito.base.fragment.loyalty.CommonLoyaltyFragment;
import com.belrito.base.model.HomeTab;
import com.belrito.base.model.Product;
import com.belrito.theme3.R;
import com.belrito.theme3.fragment.Theme3CategoryFragment;
import com.google.android.material.tabs.TabLayout;

import events.PushTitleEvent;
import events.ReloadMenuEvent;
import navevents.CartClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawer home: its menu rows open their pages (showcase, category, group, web page, loyalty
 * widget, blog), it hears the app's events, and the currency label opens the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class Theme3MainActivityTest {
    private Theme3MainActivity home;
    private ListView menu;

    @Before
    public void open() {
        home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        settle();
        // The drawer's menu list; rows are read through its adapter rather than from its laid-out
        // children.
        menu = home.findViewById(R.id.listview);
    }

    /** Lets the home's delayed start (the first row opened after 100 ms) and animations run. */
    private static void settle() {
        // Half a second of looper time, well past the first row's delay; idleAdvancingClock then
        // runs what opening that row posts.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idleAdvancingClock();
    }

    private View row(int position) {
        // Builds a fresh row view with nothing to recycle, so it shows the row's current selection
        // and visibility without any layout pass.
        return menu.getAdapter().getView(position, null, menu);
    }

    private Fragment page() {
        // The page the home currently shows, which is the fragment in the shared container.
        return home.getSupportFragmentManager().findFragmentById(com.belrito.base.R.id.container);
    }

    @Test
    public void homeOpensItsShowcaseWhosePagesScanIntoASearch() {
        // Twelve rows, counting nested group rows even while they are hidden.
        assertEquals(12, menu.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.logoView.getVisibility());
        assertEquals(View.VISIBLE, home.chatButton.getVisibility());
        // On start the first row is both selected and open.
        assertTrue(row(0).isSelected());
        GroupShowcaseFragment showcase = (GroupShowcaseFragment) page();
        TabLayout tabs = showcase.getView().findViewById(com.belrito.R.id.tabLayout);
        // The showcase that ended long ago gets no page.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Summer", tabs.getTabAt(0).getText().toString());
        assertEquals("Winter", tabs.getTabAt(1).getText().toString());

        // The first showcase page's fragment, kept under the tag f0.
        CommonShowcaseFragment summer = (CommonShowcaseFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Summer", ((TextView) summer.getView().findViewById(com.belrito.R.id.showcaseTitleTv)).getText().toString());
        summer.getView().findViewById(com.belrito.R.id.showcaseScanBtn).performClick();
        ShadowActivity shadow = Shadows.shadowOf(home);
        Intent scan = shadow.getNextStartedActivityForResult().intent;
        // Set before the scanner is built. The surrounding spaces are trimmed before the search,
        // so ' 4006381333931 ' arrives as '4006381333931'.
        CaptureActivityPortrait.nextScan = " 4006381333931 ";
        CaptureActivityPortrait scanner = Robolectric.buildActivity(CaptureActivityPortrait.class, scan).setup().get();
        // The scanner's result is delivered by hand, and the home then starts the search with the
        // scanned code.
        shadow.receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
        Intent search = shadow.getNextStartedActivity();
        assertEquals(IntegrationSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("4006381333931", search.getStringExtra("query"));
    }

    @Test
    public void aShowcaseCollectionEntryOpensItsProductsUnderItsTitleUntilBack() {
        assertTrue(row(HomeMenu.position(menu, "Home")).isSelected());
        // Runs twice: round 0 leaves through the title bar's back button and round 1 through the
        // system back; both must bring the showcase back.
        for (int back = 0; back < 2; back++) {
            // Looked up again in each round, after the previous round's back navigation.
            CommonShowcaseFragment summer = (CommonShowcaseFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
            ListView entries = summer.getView().findViewById(com.belrito.R.id.showcaseEntriesLv);
            assertEquals(2, entries.getAdapter().getCount());
            assertEquals("The summer edit", entries.getAdapter().getItem(0));
            // Tapping entry 0 opens the collection that the entry points at.
            entries.performItemClick(null, 0, 0);
            idleAdvancingClock();
            List<String> products = new ArrayList<>();
            for (Object product : ((Theme3CategoryFragment) page()).itemAdapterTheme3.items) {
                products.add(((Product) product).getTitle());
            }
            // The storefront's own order for the collection's default sort.
            assertEquals(List.of("Linen shirt", "Wrap dress", "Canvas tote"), products);
            // The title is the collection's own, not the entry's text.
            assertEquals("New arrivals", home.titleView.getText().toString());
            assertEquals(View.VISIBLE, home.backButton.getVisibility());
            if (back == 0) {
                home.backButton.performClick();
            } else {
                home.onBackPressed();
            }
            idleAdvancingClock();
            // Back leaves the category and returns to the showcase with the logo header.
            assertTrue(page() instanceof GroupShowcaseFragment);
            assertEquals(View.VISIBLE, home.logoView.getVisibility());
            assertEquals(View.GONE, home.titleView.getVisibility());
            assertEquals(View.GONE, home.backButton.getVisibility());
        }
    }

    @Test
    public void categoryAndNestedGroupRowsOpenTheirPages() {
        HomeMenu.tap(menu, "New arrivals");
        assertEquals("New arrivals", home.titleView.getText().toString());
        assertTrue(row(HomeMenu.position(menu, "New arrivals")).isSelected());
        assertFalse(row(0).isSelected());
        // The category page receives the collection id in its arguments.
        assertEquals("new", page().requireArguments().getString("id"));

        int dresses = HomeMenu.position(menu, "Dresses");
        // Dresses sits under Women and stays hidden until that group is expanded.
        assertEquals(View.GONE, row(dresses).getVisibility());
        HomeMenu.tap(menu, "Women");
        assertEquals(View.VISIBLE, row(dresses).getVisibility());
        HomeMenu.tap(menu, "Accessories");
        assertEquals("Accessories", home.titleView.getText().toString());
        // A group row opens a list of its entries; the fragment's view is the ListView itself.
        ListView entries = (ListView) ((CommonGroupMenuFragment) page()).getView();
        assertEquals("Bags", ((TextView) entries.getAdapter().getView(0, null, entries)).getText().toString());
        entries.performItemClick(null, 0, 0);
        idleAdvancingClock();
        assertEquals("c01", ((Theme3CategoryFragment) page()).categoryId);
        assertEquals("Bags", home.titleView.getText().toString());
        // Tapping the group row again collapses it.
        HomeMenu.tap(menu, "Women");
        assertEquals(View.GONE, row(dresses).getVisibility());
    }

    @Test
    public void webPageLoyaltyAndBlogRowsShowWhatTheStoreServes() {
        HomeMenu.tap(menu, "About us");
        CommonPageFragment about = (CommonPageFragment) page();
        // The page is loaded with the app view parameter added to its address.
        assertEquals("https://sample.store/pages/about-us?view=app", Shadows.shadowOf(about.webView).getLastLoadedUrl());
        about.webView.scrollTo(0, 400);
        // Scrolling down marks the bar hidden at once, but the bar is only gone after a second of
        // looper time lets the hide finish.
        assertTrue(about.isBottomBarHidden);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, about.bottomBar.getVisibility());

        HomeMenu.tap(menu, "Rewards");
        WebView widget = ((CommonLoyaltyFragment) page()).webView;
        // The loyalty widget is loaded as HTML, with the store's address as its base URL.
        assertEquals("https://sample.store", Shadows.shadowOf(widget).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(Shadows.shadowOf(widget).getLastLoadDataWithBaseURL().data.contains("https://rewards.sample.store/widget"));

        HomeMenu.tap(menu, "News");
        CommonBlogFragment blog = (CommonBlogFragment) page();
        RecyclerView articles = (RecyclerView) blog.getView();
        // The blog's first page holds ten articles.
        assertEquals(10, articles.getAdapter().getItemCount());
        // Scrolling to the last loaded article asks for the next page. That page adds two, so 10 +
        // 2 = 12, and the blog records that no further pages follow.
        articles.scrollToPosition(9);
        idleAdvancingClock();
        assertEquals(12, articles.getAdapter().getItemCount());
        assertTrue(blog.lastPageReached);
    }

    @Test
    public void theHomeHearsTheAppsEvents() {
        HomeMenu.tap(menu, "New arrivals");
        // A pushed title shows the back button in place of the menu button.
        EventBus.getDefault().post(new PushTitleEvent("Linen"));
        idleAdvancingClock();
        assertEquals("Linen", home.titleView.getText().toString());
        assertEquals(View.VISIBLE, home.backButton.getVisibility());
        assertEquals(View.GONE, home.menuButton.getVisibility());

        // Selecting a menu item by its id opens that category.
        EventBus.getDefault().post(new events.MenuItemSelectedEvent("sale"));
        idleAdvancingClock();
        assertEquals("sale", page().requireArguments().getString("id"));
        EventBus.getDefault().post(new CartClickEvent());
        // Checked without idling, so the basket is started while the event is being posted.
        assertEquals(CommonBasketActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back with no page stacked leaves the app.
        home.backButton.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void fromAReviewTheOrdersPageOpens() {
        // The review extra makes the home open the orders page instead of the first row.
        home = Robolectric.buildActivity(Theme3MainActivity.class, new Intent().putExtra("from", "review")).setup().get();
        settle();
        assertTrue(page() instanceof CommonOrderFragment);
    }

    /** The currency label's text. */
    private static String label(Theme3MainActivity screen) {
        return ((TextView) screen.findViewById(R.id.currencyTv)).getText().toString();
    }

    /** The picker that the home's currency label opens, with its lists filled. */
    private static CommonChooseLanguageAndCurrencyActivity openPicker(Theme3MainActivity screen) {
        // Tapping the label starts the picker for a result.
        screen.findViewById(R.id.currencyTv).performClick();
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CommonChooseLanguageAndCurrencyActivity.class.getName(), picker.getComponent().getClassName());
        CommonChooseLanguageAndCurrencyActivity opened = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, picker).setup().get();
        // Lets the picker fill its lists before the caller searches them.
        MainLooper.idle();
        return opened;
    }

    /** The view that shows the text on the screen, laid out. */
    private static View withText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // Lays out the whole window so list rows exist and can be found by their text.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1600);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must show the text, so each tap lands on the intended row; the text
        // doubles as the failure message.
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** The picker's answer, as the home takes it: the home it opens anew. */
    private static Theme3MainActivity applied(Theme3MainActivity screen, Activity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(screen);
        // The result is delivered with the picker's own intent as the request.
        shadow.receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        MainLooper.idle();
        // Applying a choice finishes this home and starts a new one, which is built next.
        assertTrue(screen.isFinishing());
        Theme3MainActivity next = Robolectric.buildActivity(Theme3MainActivity.class, shadow.getNextStartedActivity()).setup().get();
        MainLooper.idle();
        return next;
    }

    @Test
    public void aLanguageChosenFromTheCurrencyLabelIsTheOneTheHomeShows() {
        // The label reads the language, then the store name, then change.
        assertEquals("English, Sample Store | change", label(home));
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(home);
        assertTrue(withText(picker, "English").isSelected());
        withText(picker, "Deutsch").performClick();
        withText(picker, "Done").performClick();
        assertEquals("Deutsch, Sample Store | change", label(applied(home, picker)));
        assertEquals("de", BelritoApplication.instance.preferences.getString("languageCode", null));
    }

    @Test
    public void aFirstRowWithNoColourStillShowsTheCurrencyLabel() {
        // The first menu row is replaced by one whose colour field is blank.
        BelritoApplication.instance.menuItems.set(0, new com.google.gson.Gson().fromJson("{id:'home',type:'SHOWCASE',title:'Home',color:''}", HomeTab.class));
        assertEquals("English, Sample Store | change", label(Robolectric.buildActivity(Theme3MainActivity.class).setup().get()));
    }

    @Test
    public void aHomeStartedOverKeepsItsMenuOnceTheOldHomeIsDestroyed() {
        // Kept as a controller so the old home's pause, stop and destroy can be placed around the
        // new home's start.
        ActivityController<Theme3MainActivity> old = Robolectric.buildActivity(Theme3MainActivity.class).setup();
        settle();
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(old.get());
        withText(picker, "Deutsch").performClick();
        withText(picker, "Done").performClick();
        // Delivered by hand, not through applied, so the old home's lifecycle steps can be ordered
        // explicitly below.
        Shadows.shadowOf(old.get()).receiveResult(picker.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        old.pause();
        // The new home is up before the old one is stopped and destroyed, which is the order a
        // restart takes.
        Theme3MainActivity next = Robolectric.buildActivity(Theme3MainActivity.class, Shadows.shadowOf(old.get()).getNextStartedActivity()).setup().get();
        old.stop().destroy();
        // A menu reload after the old home is gone must still leave the new home's menu whole.
        EventBus.getDefault().post(new ReloadMenuEvent());
        ListView rows = next.findViewById(R.id.listview);
        assertEquals(12, rows.getAdapter().getCount());
        HomeMenu.tap(rows, "Women");
        HomeMenu.tap(rows, "Accessories");
        // The nested group still lists its entries after the reload.
        assertEquals("Bags", ((CommonGroupMenuFragment) next.getSupportFragmentManager().findFragmentById(com.belrito.base.R.id.container)).entries.get(0).getTitle());
    }

    @Test
    public void aCurrencyChosenFromTheCurrencyLabelMakesItsCountryTheCurrentOne() {
        assertEquals("EUR", BelritoApplication.instance.preferences.getString("currentCurrency", null));
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(home);
        // The current country's row starts selected.
        assertTrue(withText(picker, "Germany (EUR)").isSelected());
        withText(picker, "Turkey (TRY)").performClick();
        withText(picker, "Done").performClick();
        Theme3MainActivity after = applied(home, picker);
        // Choosing TRY makes Turkey the current country and TRY the saved currency, while the
        // label keeps the language English.
        assertEquals("TR", BelritoApplication.instance.countryCode());
        assertEquals("TRY", BelritoApplication.instance.preferences.getString("currentCurrency", null));
        assertEquals("English, Sample Store | change", label(after));
    }

    @Test
    public void aStoreChosenFromTheCurrencyLabelStartsTheAppOverWithIt() {
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(home);
        // Choosing a store opens the store list from inside the picker, for a result.
        withText(picker, "Choose a store").performClick();
        Intent list = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        CommonMultiStoreListActivity stores = Robolectric.buildActivity(CommonMultiStoreListActivity.class, list).setup().get();
        withText(stores, "Sample Store Turkey").performClick();
        // Picking a store finishes the list at once.
        assertTrue(stores.isFinishing());
        Shadows.shadowOf(picker).receiveResult(list, Shadows.shadowOf(stores).getResultCode(), Shadows.shadowOf(stores).getResultIntent());
        // Marked as logged in so the reset that follows can be seen.
        BelritoApplication.instance.loggedIn = true;
        Theme3MainActivity after = applied(home, picker);
        // Switching store logs the user out and saves the chosen store's id.
        assertFalse(BelritoApplication.instance.loggedIn);
        assertEquals("sample-tr", BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", null));
        // The new home comes up with its full twelve-row menu.
        assertEquals(12, ((ListView) after.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("English, Sample Store | change", label(after));
    }
}
