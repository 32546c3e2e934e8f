/*
 * Checks that a refresh event rebuilds the theme's tab bar from the application's shared menu
 * list. A "MORE_TAB" entry added after startup must appear as the last tab while the first tab
 * stays selected. The test then taps that tab and a group tab found by its tag. After each tap it
 * checks which fragment fills the container, whether the title is hidden or set, and which tab is
 * marked selected.
 */
package com.belrito.theme3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonMoreMenuFragment;
import com.belrito.base.model.HomeTab;
import com.belrito.base.view.ShopneyTabbar;

import bus.EventPublisher;
import events.RefreshEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Theme3MainTabbarMoreGroupTest {
    @Test
    public void reloadAddsTheMoreTabAndMoreAndGroupTabsOpenTheirMenus() {
        Theme3MainTabbarActivity home = Robolectric.buildActivity(Theme3MainTabbarActivity.class, new Intent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShopneyTabbar tabbar = home.findViewById(R.id.tabBar);
        HomeTab more = new HomeTab();
        more.setId("more");
        more.setTitle("More");
        more.setType("MORE_TAB");
        // The entry goes into the application's list rather than the activity's, so only the
        // refresh below can put it on screen.
        BelritoApplication.instance.menuItems.add(more);

        EventPublisher.getDefault().post(new RefreshEvent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Index of the last child, where the appended more tab must land.
        int before = tabbar.getChildCount() - 1;
        assertEquals("more", tabbar.getChildAt(before).getTag());
        assertTrue(tabbar.getChildAt(0).isSelected());

        tabbar.getChildAt(before).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonMoreMenuFragment);
        // Opening the more menu hides the title view instead of setting a title.
        assertEquals(View.GONE, home.titleView.getVisibility());
        assertTrue(tabbar.getChildAt(before).isSelected());

        // Scans for the tab tagged "women"; if none matches, the index stays -1 and getChildAt
        // returns null, so the click below fails the test.
        int women = -1;
        for (int i = 0; i < tabbar.getChildCount(); i++) {
            if ("women".equals(tabbar.getChildAt(i).getTag())) {
                women = i;
            }
        }
        tabbar.getChildAt(women).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // The group fragment must carry the tag as its group name, while the title shows the tab's
        // capitalised label.
        assertEquals("women", ((CommonGroupMenuFragment) page).groupName);
        assertEquals("Women", home.titleView.getText().toString());
        assertTrue(tabbar.getChildAt(women).isSelected());
    }
}
