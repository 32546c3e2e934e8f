package com.belrito.theme3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.MainLooper;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonMultiStoreListActivity;
import com.belrito.base.fragment.PageFragment;
import com.belrito.theme3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Theme3MainActivityTest {
    private Theme3MainActivity home;
    private ListView menu;

    @Before
    public void open() {
        home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        menu = home.findViewById(R.id.listview);
    }

    private View row(int position) {
        return menu.getAdapter().getView(position, null, menu);
    }

    private String rowTitle(int position) {
        return ((TextView) row(position).findViewById(R.id.menuTitleTv)).getText().toString();
    }

    private void tap(int position) {
        menu.performItemClick(row(position), position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheMenuFromTheBackEndAndOpensTheFirstPage() {
        assertEquals(8, menu.getAdapter().getCount());
        assertEquals("Home", rowTitle(0));
        assertEquals("New arrivals", rowTitle(1));
        assertEquals(View.VISIBLE, home.compIcon.getVisibility());
        assertEquals(View.GONE, home.chatButton.getVisibility());
        assertTrue(queries.RealmQueries.findCheckoutSettings(io.realm.Realm.getDefaultInstance()).getPaymentOptions().isEmpty());
        PageFragment page = (PageFragment) home.getSupportFragmentManager().findFragmentById(com.belrito.base.R.id.container);
        assertEquals("Home", page.requireArguments().getString("title"));
        assertTrue(row(0).isSelected());
    }

    @Test
    public void tappingARowOpensItsPageWithItsTitleAndHighlight() {
        tap(1);
        assertEquals("New arrivals", home.titleView.getText().toString());
        assertEquals(View.VISIBLE, home.titleView.getVisibility());
        assertTrue(row(1).isSelected());
        assertFalse(row(0).isSelected());
        com.belrito.theme3.fragment.Theme3CategoryFragment page = (com.belrito.theme3.fragment.Theme3CategoryFragment) home.getSupportFragmentManager().findFragmentById(com.belrito.base.R.id.container);
        assertEquals("CATEGORY", page.requireArguments().getString("type"));
    }

    @Test
    public void aGroupRowExpandsAndCollapses() {
        assertEquals(View.GONE, row(3).getVisibility());
        tap(2);
        assertEquals(View.VISIBLE, row(3).getVisibility());
        tap(3);
        assertEquals("Dresses", home.titleView.getText().toString());
        assertTrue(row(3).isSelected());
        tap(2);
        assertEquals(View.GONE, row(3).getVisibility());
    }

    /** The currency label's text. */
    private static String label(Theme3MainActivity screen) {
        return ((TextView) screen.findViewById(R.id.currencyTv)).getText().toString();
    }

    /** The picker that the home's currency label opens, with its lists filled. */
    private static CommonChooseLanguageAndCurrencyActivity openPicker(Theme3MainActivity screen) {
        screen.findViewById(R.id.currencyTv).performClick();
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CommonChooseLanguageAndCurrencyActivity.class.getName(), picker.getComponent().getClassName());
        CommonChooseLanguageAndCurrencyActivity opened = Robolectric.buildActivity(CommonChooseLanguageAndCurrencyActivity.class, picker).setup().get();
        MainLooper.idle();
        return opened;
    }

    /** The view that shows the text on the screen, laid out. */
    private static View withText(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1600);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /** The picker's answer, as the home takes it: the home it opens anew. */
    private static Theme3MainActivity applied(Theme3MainActivity screen, Activity picker) {
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(screen);
        shadow.receiveResult(picker.getIntent(), Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        MainLooper.idle();
        assertTrue(screen.isFinishing());
        Theme3MainActivity next = Robolectric.buildActivity(Theme3MainActivity.class, shadow.getNextStartedActivity()).setup().get();
        MainLooper.idle();
        return next;
    }

    @Test
    public void aLanguageChosenFromTheCurrencyLabelIsTheOneTheHomeShows() {
        assertEquals("English,  | change", label(home));
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(home);
        assertTrue(withText(picker, "English").isSelected());
        withText(picker, "Deutsch").performClick();
        withText(picker, "Done").performClick();
        assertEquals("Deutsch,  | change", label(applied(home, picker)));
        assertEquals("de", BelritoApplication.instance.preferences.getString("languageCode", null));
    }

    @Test
    public void aCurrencyChosenFromTheCurrencyLabelMakesItsCountryTheCurrentOne() {
        assertEquals("EUR", BelritoApplication.instance.preferences.getString("currentCurrency", null));
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(home);
        assertTrue(withText(picker, "Germany (EUR)").isSelected());
        withText(picker, "Turkey (TRY)").performClick();
        withText(picker, "Done").performClick();
        Theme3MainActivity after = applied(home, picker);
        assertEquals("TR", BelritoApplication.instance.countryCode());
        assertEquals("TRY", BelritoApplication.instance.preferences.getString("currentCurrency", null));
        assertEquals("English,  | change", label(after));
    }

    @Test
    public void aStoreChosenFromTheCurrencyLabelStartsTheAppOverWithIt() {
        CommonChooseLanguageAndCurrencyActivity picker = openPicker(home);
        withText(picker, "Choose a store").performClick();
        Intent list = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        CommonMultiStoreListActivity stores = Robolectric.buildActivity(CommonMultiStoreListActivity.class, list).setup().get();
        withText(stores, "Sample Store Turkey").performClick();
        assertTrue(stores.isFinishing());
        Shadows.shadowOf(picker).receiveResult(list, Shadows.shadowOf(stores).getResultCode(), Shadows.shadowOf(stores).getResultIntent());
        BelritoApplication.instance.loggedIn = true;
        Theme3MainActivity after = applied(home, picker);
        assertFalse(BelritoApplication.instance.loggedIn);
        assertEquals("sample-tr", BelritoApplication.instance.preferences.getString("multiStoreSelectedStore", null));
        assertEquals(8, ((ListView) after.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("English,  | change", label(after));
    }
}
