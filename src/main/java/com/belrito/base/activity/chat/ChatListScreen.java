/*
 * Lists the customer's chat rooms. onCreate sets up the list and its adapter, and onResume asks
 * the chat API for the rooms each time the screen shows. show rebuilds the application's shared
 * room list from the answer and refreshes the adapter. The success callback posts to the adapter's
 * main-looper handler, so the shared list and the adapter change only on the UI thread.
 */
package com.belrito.base.activity.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ViewClickListener;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.model.ChatMessage;
import com.belrito.base.model.ChatRoom;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.ChatMessageDto;
import io.swagger.client.model.ChatRoomDto;

import java.util.List;

import org.joda.time.DateTime;

/**
 * The customer's chat rooms with the store, loaded from the back end each time the screen shows
 * (a room's messages sent meanwhile come with it); its back button is ViewClickListener 0.
 */
public class ChatListScreen extends ThemeBaseActivity {
    public final ChatListAdapter adapter = new ChatListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets its context and a main-looper handler before it is attached to the
        // list.
        adapter.context = this;
        adapter.handler = new Handler(Looper.getMainLooper());
        setContentView(R.layout.activity_chat_list);
        RecyclerView list = findViewById(R.id.chatList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.chatListBackButton).setOnClickListener(new ViewClickListener(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The rooms are fetched on every resume, so coming back from a room shows the latest
            // state.
            new ChatEndpointsApi(BelritoApplication.instance.apiClient).a(new ApiCallback<List<ChatRoomDto>>() {
                @Override
                public void j(int statusCode, List<ChatRoomDto> rooms) {
                    // Posted to the main looper, where the list and the adapter are changed.
                    adapter.handler.post(() -> show(rooms));
                }

                @Override
                public void u(ApiException error, int statusCode) {
                    // A failed request is only logged, and the rooms already shown stay as they
                    // are.
                    error.printStackTrace();
                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the rooms in the app's list, in the back end's order, and shows them. */
    private void show(List<ChatRoomDto> rooms) {
        List<Object> chatRooms = BelritoApplication.instance.getChatRooms();
        // The list is cleared in place rather than replaced, so every holder of the application's
        // list sees the new rooms.
        chatRooms.clear();
        for (ChatRoomDto dto : rooms) {
            ChatRoom room = new ChatRoom();
            room.id = dto.id;
            room.title = dto.title;
            // Joda parses the last update as an ISO date-time; a null stays null.
            room.lastUpdate = dto.lastUpdate == null ? null : DateTime.parse(dto.lastUpdate);
            // Messages keep the order the back end sent them in.
            for (ChatMessageDto m : dto.messages) {
                ChatMessage message = new ChatMessage();
                message.text = m.text;
                message.messageType = m.type;
                message.attachment = m.attachment;
                message.status = m.status;
                message.deliveredAt = m.deliveredAt;
                room.messages.add(message);
            }
            chatRooms.add(room);
        }
        // The whole list is redrawn, since any room may have changed.
        adapter.notifyDataSetChanged();
    }
}
