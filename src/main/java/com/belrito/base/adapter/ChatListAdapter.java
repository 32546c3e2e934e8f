/*
 * Shows the application's chat rooms as a list, one row per room, with the room title, a preview
 * of its newest message, the last-update date and a badge of unread messages. Each row holder
 * remembers its room and position. A tap opens the chat screen for that position, and a long press
 * asks to close the room. Confirming goes through CloseChatListener back to closeChat, which
 * issues the close request with a fresh request id and leaves the response to RequestCallback.
 */
package com.belrito.base.adapter;

import app.dispatch.TaskRunner;

import logging.EventLogger;

import com.belrito.R;

import app.dispatch3.CloseChatListener;

import app.network.RequestCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.StartCallEvent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.model.FontWeight;
import com.belrito.base.model.ChatMessage;
import com.belrito.base.model.ChatRoom;
import com.belrito.base.util.AlertDialogBuilder;
import com.belrito.base.util.AppUtils;
import com.belrito.base.view.BelritoTextView;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;

import java.util.UUID;

import org.joda.time.DateTime;

import v7.d;

/**
 * Rows are read from the shared list in BelritoApplication on every call. That list must stay in
 * step with the last notify, or binding can read the wrong room or go out of range.
 */
public class ChatListAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity: it inflates rows and starts screens, and the long-press handler casts
     * it to Activity to hide the keyboard.
     */
    public Context context;
    public Handler handler;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public static final int initialPosition = 0;
        public final ImageView alertImageView;
        /**
         * Room and position are set on each bind, so they follow the row as the holder is
         * recycled.
         */
        public ChatRoom chat;
        public final BelritoTextView lastMessageView;
        public final BelritoTextView nameView;
        public int position;
        public final BelritoTextView unreadCountView;
        public final BelritoTextView updateDateView;

        public ViewHolder(View view) {
            super(view);
            BelritoTextView nameText = view.findViewById(R.id.nameTv);
            this.nameView = nameText;
            Context context = ChatListAdapter.this.context;
            // The title uses the medium weight; the message preview, date and badge use the
            // default weight.
            EventLogger.applyFont(FontWeight.MEDIUM, null, nameText, context);
            BelritoTextView lastMessageText = view.findViewById(R.id.lastMsg);
            this.lastMessageView = lastMessageText;
            FontWeight weight = FontWeight.DEFAULT;
            lastMessageText.setFont(AppUtils.getFont(weight.toString(), null), ChatListAdapter.this.context);
            this.alertImageView = view.findViewById(R.id.alertImage);
            this.updateDateView = view.findViewById(R.id.updateDate);
            EventLogger.applyFont(weight, null, this.updateDateView, ChatListAdapter.this.context);
            this.unreadCountView = view.findViewById(R.id.un_read_count);
            this.unreadCountView.setFont(AppUtils.getFont(weight.toString(), null), ChatListAdapter.this.context);
            // The unread badge is tinted with the primary colour, and its text uses the matching
            // primary text colour.
            AppUtils.tintBackground(AppUtils.getPrimaryColor(), this.unreadCountView);
            this.unreadCountView.setTextColor(AppUtils.getPrimaryTextColor());
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            ChatListAdapter chatListAdapter = ChatListAdapter.this;
            Context context = chatListAdapter.context;
            Intent intent = new Intent(context, ChatScreen.class);
            // Only the list position is passed to ChatScreen, not the room object.
            intent.putExtra("chatRoomPosition", this.position);
            chatListAdapter.context.startActivity(intent);
        }

        @Override
        public final boolean onLongClick(View view) {
            ChatListAdapter chatListAdapter = ChatListAdapter.this;
            // Closing needs a connection. When offline, a connection-error dialog is shown instead
            // and false is returned, so the long press is not reported as consumed.
            if (AppUtils.isConnected(chatListAdapter.context)) {
                ChatRoom chat = this.chat;
                int position = this.position;
                Context context = chatListAdapter.context;
                AppUtils.hideKeyboard((Activity) context);
                // CloseChatListener mode 0 receives this adapter, the room and its position for the
                // confirm action.
                new AlertDialogBuilder(context).showConfirm(BelritoApplication.instance.getResources().getString(R.string.application_alert_title_chat_close).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.application_alert_message_chat_close), new CloseChatListener(chatListAdapter, chat, position, 0), BelritoApplication.instance.getResources().getString(R.string.exit_button_title_yes).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.exit_button_title_no).toUpperCase());
                return true;
            }
            // TaskRunner mode 11 is given this holder and the pressed view for the dialog's
            // action.
            new AlertDialogBuilder(chatListAdapter.context).showConnectionError(new TaskRunner(11, this, view), true);
            return false;
        }
    }

    @Override
    public final int getItemCount() {
        return BelritoApplication.instance.getChatRooms().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.chat = (ChatRoom) BelritoApplication.instance.getChatRooms().get(position);
        String title = AppUtils.formatTitle(((ChatRoom) BelritoApplication.instance.getChatRooms().get(position)).title);
        holder.nameView.setText(title);
        holder.position = position;
        // The preview is the last message, so every room must hold at least one message or get()
        // throws IndexOutOfBoundsException.
        ChatMessage chatMessage = ((ChatRoom) BelritoApplication.instance.getChatRooms().get(position)).messages.get(((ChatRoom) BelritoApplication.instance.getChatRooms().get(position)).messages.size() - 1);
        String preview = chatMessage.text;
        boolean isAttachment = "ATTACHMENT".equals(chatMessage.type());
        Context context = this.context;
        // An attachment message with a non-empty attachment shows a fixed label instead of its
        // text; an attachment with an empty one still shows its text.
        if (isAttachment && !TextUtils.isEmpty(chatMessage.attachment)) {
            preview = context.getResources().getString(R.string.chat_list_attachment_type_message);
        }
        DateTime dateTime = ((ChatRoom) BelritoApplication.instance.getChatRooms().get(position)).lastUpdate;
        BelritoTextView dateText = holder.updateDateView;
        // A room without lastUpdate gets an empty date, clearing any date left from a recycled
        // row.
        if (dateTime != null) {
            dateText.setText(AppUtils.formatDate(((ChatRoom) BelritoApplication.instance.getChatRooms().get(position)).lastUpdate.toDate()));
        } else {
            dateText.setText("");
        }
        holder.lastMessageView.setText(preview);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_launcher);
        holder.alertImageView.setImageDrawable(drawable);
        int unreadCount = 0;
        for (ChatMessage message : ((ChatRoom) BelritoApplication.instance.getChatRooms().get(position)).messages) {
            String status = message.status;
            if (status == null) {
                status = "";
            }
            // A message counts as unread when its status is NEW and it has a delivery time; a null
            // status is treated as empty and never counts. For example, two delivered NEW messages
            // and one READ message give 2.
            if (status.equals("NEW") && message.deliveredAt != null) {
                unreadCount++;
            }
        }
        BelritoTextView unreadCountText = holder.unreadCountView;
        // With no unread messages the badge is hidden. Otherwise it is shown again, since a
        // recycled holder may have hidden it.
        if (unreadCount < 1) {
            unreadCountText.setVisibility(View.GONE);
            return;
        }
        unreadCountText.setVisibility(View.VISIBLE);
        unreadCountText.setText("" + unreadCount);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated against the parent without attaching, as RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_chat_screen_list, viewGroup, false));
    }

    /**
     * Closes the chat room on the back end. The new UUID is set as a default header on the shared
     * ApiClient before the call, and the same id is handed to RequestCallback.
     */
    public final void closeChat(ChatRoom chatRoom, int position) {
        try {
            ApiClient apiClient = BelritoApplication.instance.apiClient;
            ChatEndpointsApi api = new ChatEndpointsApi(apiClient);
            // A StartCallEvent named startCall is passed to d.b().e before the request is made.
            d.b().e(new StartCallEvent("startCall"));
            String requestId = UUID.randomUUID().toString();
            apiClient.addDefaultHeader("x-shopney-request-id", requestId);
            // The room id and the RequestCallback are handed to api.b; the callback also keeps the
            // adapter, room, request id and position.
            api.b(chatRoom.id, new RequestCallback(this, chatRoom, requestId, position));
        } catch (ApiException e) {
            // An ApiException is only printed; nothing else is done with it here.
            e.printStackTrace();
        }
    }
}
