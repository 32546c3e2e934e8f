package com.belrito.base.activity;

import static com.belrito.MainLooper.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.model.ChatRoom;

import io.swagger.client.api.ChatEndpointsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {

    @Test
    public void closingAChatAsksThenClosesItOnTheBackEndAndDropsTheRow() throws Exception {
        ChatEndpointsApi.CLOSED.clear();
        ChatListActivity screen = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        idle();
        ChatListAdapter adapter = screen.adapter;
        assertEquals(2, adapter.getItemCount());
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(screen));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);

        assertTrue(row.itemView.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(ChatEndpointsApi.CLOSED.contains("room-1"));
        assertEquals(1, adapter.getItemCount());
        assertEquals("returns", ((ChatRoom) BelritoApplication.instance.getChatRooms().get(0)).title);
    }
}
