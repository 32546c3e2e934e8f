package com.belrito.theme3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.model.ChatMessage;
import com.belrito.base.model.ChatRoom;
import com.belrito.base.model.Page;
import com.belrito.base.view.ShopneyTabbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import io.realm.Realm;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Theme3MainTabbarActivityTest {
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
        assertEquals(home.menuItems.size(), tabbar.getChildCount());
        tabbar.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String tabTitle = ((TextView) tabbar.getChildAt(1)).getText().toString();
        assertEquals(tabTitle, home.titleView.getText().toString());
    }

    @Test
    public void fromReviewOpensTheOrdersPage() {
        Intent intent = new Intent().putExtra("from", "review");
        Theme3MainTabbarActivity home = open(intent);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("orderMenu");
        assertTrue(page instanceof CommonOrderFragment);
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
        realm.O(stored);
        realm.g();
        Bundle arguments = new Bundle();
        arguments.putString("pageId", "page-about");
        CommonPageFragment page = new CommonPageFragment();
        page.setArguments(arguments);
        home.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        home.setContentView(page.getView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("About us", page.page.getTitle());
        assertEquals("https://shop.example/pages/about?view=app", Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void chatListShowsRoomsWithLastMessageAndUnreadCount() {
        Theme3MainTabbarActivity home = open(new Intent());
        ChatRoom room = new ChatRoom();
        room.id = "room-1";
        room.title = "order #1001";
        ChatMessage read = new ChatMessage();
        read.text = "Hello";
        read.status = "READ";
        read.deliveredAt = "2024-05-02T10:00:00Z";
        ChatMessage unread = new ChatMessage();
        unread.text = "It ships today.";
        unread.status = "NEW";
        unread.deliveredAt = "2024-05-02T10:10:00Z";
        room.messages.add(read);
        room.messages.add(unread);
        BelritoApplication.instance.getChatRooms().clear();
        BelritoApplication.instance.getChatRooms().add(room);
        ChatListAdapter adapter = new ChatListAdapter();
        adapter.context = home;
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        ChatListAdapter.ViewHolder row = (ChatListAdapter.ViewHolder) holder;
        assertEquals(1, adapter.getItemCount());
        assertEquals("It ships today.", row.lastMessageView.getText().toString());
        assertEquals("1", row.unreadCountView.getText().toString());
        assertEquals(View.VISIBLE, row.unreadCountView.getVisibility());
    }
}
