/*
 * Shows one chat room's messages and keeps the list fed while the screen is open. onCreate lets
 * the parent class set the layout and send button first. It then picks the room from the app's
 * room list and copies its messages into a new MessageThread, registered with the app under the
 * room id. A MessagesAdapter reads that thread's list directly. The incoming callback is
 * registered with ChatEndpointsApi.listen in onCreate, and the same object goes to stopListening
 * in onDestroy; handleMessage parses one JSON message and passes it to TaskRunner 9.
 */
package com.belrito.base.activity.chat;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ChatHolder;
import app.dispatch.TaskRunner;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.model.ChatMessage;
import com.belrito.base.model.ChatRoom;
import com.belrito.base.model.MessageThread;
import com.google.gson.Gson;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;

import java.util.List;

/**
 * One chat room's conversation (the room's index in the app's list comes as "chatRoomPosition"):
 * the room's messages as the back end gave them, then each new one the back end hands over
 * (TaskRunner 8, then 9); a message typed here is sent into the room.
 */
public class ChatScreen extends MessageScreenActivity {
    /** The conversation's messages. */
    public RecyclerView messageList;
    /**
     * Reads the MessageThread's own message list, so a message added to the thread shows here once
     * the adapter is notified.
     */
    public MessagesAdapter chatAdapter;
    /** The last message text handed to the screen. */
    public String lastMessage;

    /** The room's new messages, as the back end sends them. */
    private final ApiCallback<String> incoming = new ApiCallback<String>() {
        // Hands the message text to TaskRunner 8 through runOnUiThread, so its work with this
        // screen happens on the main thread whichever thread the API client calls j on.
        @Override
        public void j(int statusCode, String message) {
            runOnUiThread(new TaskRunner(8, ChatScreen.this, message));
        }

        // A failure is only printed; the screen stays open and the callback stays registered.
        @Override
        public void u(ApiException error, int statusCode) {
            error.printStackTrace();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to index 0, the first room; the element is cast to ChatRoom,
        // so the list must hold rooms.
        ChatRoom room = (ChatRoom) BelritoApplication.instance.getChatRooms().get(getIntent().getIntExtra("chatRoomPosition", 0));
        // Setting messageTarget makes the inherited send button post into this room instead of
        // asking the back end for a new one.
        messageTarget = room.id;
        // The thread starts as a copy of the room's current messages and is stored under the room
        // id in the app's thread map.
        MessageThread thread = new MessageThread(room.id);
        thread.messages.addAll(room.messages);
        BelritoApplication.instance.chatThreads().put(room.id, thread);
        chatAdapter = new MessagesAdapter(thread);
        messageList = findViewById(R.id.messageList);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageList.setAdapter(chatAdapter);
        // Starts delivery of new messages to incoming; it pairs with the stopListening call in
        // onDestroy, which passes the very same callback object.
        new ChatEndpointsApi(BelritoApplication.instance.apiClient).listen(room.id, incoming);
    }

    @Override
    protected void onDestroy() {
        // Uses the current messageTarget, cast to String, as the room id, and runs before
        // super.onDestroy so the listener is removed while the activity is still intact.
        new ChatEndpointsApi(BelritoApplication.instance.apiClient).stopListening((String) messageTarget, incoming);
        super.onDestroy();
    }

    /** Takes a message as the back end sends it (JSON) and adds it to the room (TaskRunner 9). */
    public void handleMessage(String message) {
        // The raw JSON is kept before parsing, so it is recorded even when Gson then throws on
        // malformed input.
        lastMessage = message;
        // Gson maps the JSON onto ChatMessage, and TaskRunner 9 runs on the calling thread because
        // run() is called directly.
        new TaskRunner(9, new ChatHolder(this), new Gson().fromJson(message, ChatMessage.class)).run();
    }

    /** The messages of one thread. */
    public static final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MessageThread thread;
        public final List<ChatMessage> messages;

        /**
         * Shares the thread's list instead of copying it.
         */
        public MessagesAdapter(MessageThread thread) {
            this.thread = thread;
            this.messages = thread.messages;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView built in code, with no layout inflated.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(messages.get(position).text);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
