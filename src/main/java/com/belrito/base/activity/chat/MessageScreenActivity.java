package com.belrito.base.activity.chat;

import java.util.List;
import java.util.ArrayList;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen where the customer writes to the shop (extras "productId" and "type", e.g.
 * "feedback").
 */
public final class MessageScreenActivity extends AppCompatActivity {

    /** The text waiting to be sent. */
    public String pendingText;
    /** Whom the messages go to (the chat room). */
    public Object messageTarget;
    /** The message input field. */
    public EditText messageInput;
    /** The options sent with a message. */
    public Object messageOptions;
    /** The messages sent, oldest first: {target, text, options}. */
    public final List<Object[]> sentMessages = new ArrayList<>();

    /** Sends the text to the target with the options. */
    public void sendMessage(Object target, String text, Object options) {
        sentMessages.add(new Object[]{target, text, options});
    }
}
