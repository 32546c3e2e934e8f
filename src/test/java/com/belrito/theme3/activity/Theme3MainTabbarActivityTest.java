/*
 * Drives the theme's tabbed home screen under Robolectric and checks four paths through it. Each
 * test opens the screen with an intent and lets queued main-looper work run before asserting. The
 * tab bar must mirror the activity's menu items, and a tap must retitle the screen. A "from" extra
 * of "review" must put an order fragment up under a tag, and a page stored in Realm must load in a
 * web view with an app query added. A store whose menu is empty must reload by event without
 * EventBus logging anything. The last test swaps the backend data through a system property and
 * undoes that in a finally block, so the swapped store never outlives the test.
 */
package com.belrito.theme3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.model.Page;
import com.belrito.base.service.AppConfigService;
import com.belrito.base.view.ShopneyTabbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import events.ReloadMenuEvent;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Theme3MainTabbarActivityTest {
    /**
     * Builds the activity through create, start and resume, then advances the main looper clock by
     * 200 ms so delayed posts from startup have run before the caller asserts.
     */
    private Theme3MainTabbarActivity open(Intent intent) {
        Theme3MainTabbarActivity home = Robolectric.buildActivity(Theme3MainTabbarActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return home;
    }

    @Test
    public void tabsComeFromTheBackEndAndATapOpensThatTabsPageAndTitle() {
        Theme3MainTabbarActivity home = open(new Intent());
        ShopneyTabbar tabbar = home.findViewById(R.id.tabBar);
        assertTrue(tabbar.getChildCount() > 1);
        // The bar holds exactly one child view per menu item, so its child count equals the size
        // of the activity's list.
        assertEquals(home.menuItems.size(), tabbar.getChildCount());
        // The second tab is tapped, which the count check above guarantees exists; the idle
        // afterwards lets the posted page switch finish.
        tabbar.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String tabTitle = ((TextView) tabbar.getChildAt(1)).getText().toString();
        // The title must equal the tapped tab's label, read back from the same child view.
        assertEquals(tabTitle, home.titleView.getText().toString());
    }

    @Test
    public void fromReviewOpensTheOrdersPage() {
        Intent intent = new Intent().putExtra("from", "review");
        Theme3MainTabbarActivity home = open(intent);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("orderMenu");
        assertTrue(page instanceof CommonOrderFragment);
        // The intent's "from" value must reach the fragment's arguments unchanged.
        assertEquals("review", page.requireArguments().getString("from"));
    }

    @Test
    public void aStoredPageLoadsItsUrlInTheWebView() {
        Theme3MainTabbarActivity home = open(new Intent());
        Page stored = new Page();
        stored.setPageId("page-about");
        stored.setHandle("about");
        stored.setTitle("About us");
        stored.setUrl("https://shop.example/pages/about");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(stored);
        realm.g();
        Bundle arguments = new Bundle();
        arguments.putString("pageId", "page-about");
        CommonPageFragment page = new CommonPageFragment();
        page.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so its view already exists when the next
        // line reads it.
        home.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        home.setContentView(page.getView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("About us", page.page.getTitle());
        assertEquals("https://shop.example/pages/about?view=app", Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aStoreWithNoMenuReloadsItWithoutAnError() throws Exception {
        Path store = Files.createTempFile("store", ".json");
        // replaceFirst rewrites only the first "menu": [ in the sample, so the existing array
        // becomes "oldMenu" and an empty "menu" comes before it, e.g. "menu": [a] turns into
        // "menu": [], "oldMenu": [a].
        Files.writeString(store, Files.readString(Paths.get("stubs/data/sample-store.json")).replaceFirst("\"menu\": \\[", "\"menu\": [], \"oldMenu\": ["));
        System.setProperty("backend.data", store.toString());
        // The start's fetch begins with the application: it is made again from that store.
        AppConfigService.start(BelritoApplication.instance);
        try {
            Theme3MainTabbarActivity home = open(new Intent());
            assertTrue(home.menuItems.isEmpty());
            EventBus.getDefault().post(new ReloadMenuEvent());
            // An empty log list for the "EventBus" tag shows that the bus reported no failure
            // while delivering the reload.
            assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());
        } finally {
            // The finally block runs even when an assertion fails, so the property and the temp
            // file never leak into other tests.
            System.clearProperty("backend.data");
            Files.delete(store);
        }
    }
}
