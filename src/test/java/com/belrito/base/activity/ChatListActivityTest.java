package com.belrito.base.activity;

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
    /** Runs the main thread until it stays quiet a while (the back end answers from a worker). */
    private static void idle() throws InterruptedException {
        int quiet = 0;
        while (quiet < 20) {
            if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
                Thread.sleep(5);
            } else {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                quiet = 0;
            }
        }
    }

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
