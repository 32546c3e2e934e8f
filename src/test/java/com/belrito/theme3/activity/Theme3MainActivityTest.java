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
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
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
        assertEquals(View.VISIBLE, home.chatButton.getVisibility());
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

    @Test
    public void theCurrencyLabelOpensThePickerWhoseStoreChoiceResetsTheApp() {
        BelritoApplication.instance.isDemo = true;
        home = Robolectric.buildActivity(Theme3MainActivity.class).setup().get();
        TextView label = home.findViewById(R.id.currencyTv);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(label.getText().toString().endsWith("| change"));
        label.performClick();
        ShadowActivity shadow = Shadows.shadowOf(home);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CommonChooseLanguageAndCurrencyActivity.class.getName(), picker.getComponent().getClassName());

        BelritoApplication.instance.menuChanged = false;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("multiStoreSelectedStore", "eu"));
        assertTrue(BelritoApplication.instance.menuChanged);
        assertEquals(Theme3MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
