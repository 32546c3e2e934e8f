/*
 * Sets up the message screen and sends what is typed. onCreate sets the layout, finds the input,
 * builds the options map from the intent and wires the send button to post TaskRunnable 4.
 * sendMessage calls ChatEndpointsApi.sendMessage with the target room, text and options. Its
 * callback stores the returned room id in messageTarget and clears the input on the main thread,
 * so later sends reuse that room.
 */
package com.belrito.base.activity.chat;

import java.util.HashMap;
import java.util.Map;

import android.os.Bundle;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.TaskRunnable;

import chat.ChatHolder;

import com.belrito.BelritoApplication;
import com.belrito.R;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.ChatRoomDto;

/**
 * The screen where the customer writes to the shop (extras "productId" and "type", e.g.
 * "feedback"): the send button posts app.callback.TaskRunnable 4, which sends the typed text to
 * the back end.
 */
public class MessageScreenActivity extends AppCompatActivity {

    /** The text waiting to be sent. */
    public String pendingText;
    /** The chat room's id that the messages go to; null until the back end opened the room. */
    public Object messageTarget;
    /** The message input field. */
    public EditText messageInput;
    /** The options sent with a message: the extras "type" and "productId". */
    public Object messageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);
        messageInput = findViewById(R.id.messageInput);
        // Both values come straight from the intent and are null when an extra is absent; HashMap
        // keeps such null values.
        Map<String, String> options = new HashMap<>();
        options.put("type", getIntent().getStringExtra("type"));
        options.put("productId", getIntent().getStringExtra("productId"));
        messageOptions = options;
        // Posting puts the task on the button's message queue, so it runs after the click handler
        // returns rather than inside it.
        findViewById(R.id.sendButton).setOnClickListener(view -> view.post(new TaskRunnable(new ChatHolder(this), 4)));
    }

    /**
     * Sends the text to the back end, into the target room (a new one when there is none) with the
     * options; once sent, the field is cleared and the room is the target of the next message.
     */
    @SuppressWarnings("unchecked")
    public void sendMessage(Object target, String text, Object options) {
        try {
            // target must be a String or null and options a Map, or the casts throw.
            new ChatEndpointsApi(BelritoApplication.instance.apiClient).sendMessage((String) target, text, (Map<String, String>) options, new ApiCallback<ChatRoomDto>() {
                @Override
                public void j(int statusCode, ChatRoomDto room) {
                    runOnUiThread(() -> {
                        // Touching messageInput needs the main thread, hence runOnUiThread around
                        // both updates.
                        messageTarget = room.id;
                        messageInput.setText("");
                    });
                }

                @Override
                public void u(ApiException error, int statusCode) {
                    // A failed send is only printed; the text stays in the field and messageTarget
                    // is unchanged.
                    error.printStackTrace();
                }
            });
        } catch (ApiException e) {
            // An ApiException thrown by the call itself, before any callback, is also only
            // printed.
            e.printStackTrace();
        }
    }
}
