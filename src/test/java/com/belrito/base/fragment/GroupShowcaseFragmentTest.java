package com.belrito.base.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.belrito.R;
import com.belrito.theme3.activity.Theme3MainTabbarActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GroupShowcaseFragmentTest {
    @Test
    public void groupShowcaseShowsAPagePerActiveItemTitledByItsShowcase() {
        Theme3MainTabbarActivity home = Robolectric.buildActivity(Theme3MainTabbarActivity.class, new Intent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Bundle arguments = new Bundle();
        arguments.putString("showcaseId", "group-1");
        GroupShowcaseFragment group = new GroupShowcaseFragment();
        group.setArguments(arguments);
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, group).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // sc-old ended long ago, so only the two current showcases get a page.
        assertEquals(2, group.groupVp.getAdapter().getItemCount());
        TabLayout tabs = group.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Summer", tabs.getTabAt(0).getText().toString());
        assertEquals("Winter", tabs.getTabAt(1).getText().toString());
        assertEquals(TabLayout.MODE_FIXED, tabs.getTabMode());
    }
}
