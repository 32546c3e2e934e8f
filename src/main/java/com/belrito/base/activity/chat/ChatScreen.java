package com.belrito.base.activity.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.model.ChatMessage;
import com.belrito.base.model.MessageThread;

import java.util.List;

/**
 * One chat room's conversation (the room's index in the app's list comes as "chatRoomPosition").
 */
public class ChatScreen extends AppCompatActivity {
    /** The conversation's messages. */
    public RecyclerView messageList;
    public MessagesAdapter chatAdapter;
    /** The last message text handed to the screen. */
    public String lastMessage;

    /** Takes a message text handed to the screen. */
    public void handleMessage(String message) {
        lastMessage = message;
    }

    /** The messages of one thread. */
    public static final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MessageThread thread;
        public final List<ChatMessage> messages;

        public MessagesAdapter(MessageThread thread) {
            this.thread = thread;
            this.messages = thread.messages;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
