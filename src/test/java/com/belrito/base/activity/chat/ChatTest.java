/*
 * Drives chat through the real screens in the order a customer meets them. The home header's chat
 * button opens the room list, a row opens a room whose messages come from the back end, and a long
 * press closes a room after a confirmation. The product screen's feedback button goes through
 * login first, then to a feedback screen whose sent message is looked up on the back end through
 * ChatEndpointsApi. Every screen is built by open from the intent the previous one recorded, and
 * idleAdvancingClock runs the delayed work between steps. ChatEndpointsApi.CLOSED collects closed
 * room ids and is cleared before each test.
 */
package com.belrito.base.activity.chat;

import static com.belrito.MainLooper.idleAdvancingClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.ProductCells;
import com.belrito.R;
import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.model.ChatRoom;
import com.belrito.BelritoApplication;
import com.belrito.theme3.activity.Theme3MainActivity;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.ChatRoomDto;

import java.util.List;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Chat as the customer reaches it: the home header's chat button (the rooms, a room's messages, one
 * sent, a room closed) and the product screen's feedback button.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The home screen from ProductCells.home(), rebuilt before each test; every flow here starts
     * from its header or its product cells.
     */
    private Theme3MainActivity home;

    @Before
    public void openHome() throws Exception {
        ChatEndpointsApi.CLOSED.clear();
        home = (Theme3MainActivity) ProductCells.home();
    }

    @Test
    public void aRoomFromTheHeadersChatButtonShowsItsMessagesAndTakesOneSent() throws Exception {
        ActivityController<?> list = openChatList();
        RecyclerView.ViewHolder row = row(list.get(), R.id.chatList, 0);
        assertEquals("ORDER #1001", text(row.itemView, R.id.nameTv));
        assertEquals("2", text(row.itemView, R.id.un_read_count));

        row.itemView.performClick();
        ChatScreen room = (ChatScreen) open(shadowOf(list.get()).getNextStartedActivity()).get();
        // Counted before sending, so the new message is expected at this index and the total one
        // higher.
        int shown = room.chatAdapter.getItemCount();
        assertEquals("Hello, where is my order?", room.chatAdapter.messages.get(0).text);
        room.messageInput.setText("When does it arrive?");
        room.findViewById(R.id.sendButton).performClick();
        idleAdvancingClock();
        assertEquals(shown + 1, room.chatAdapter.getItemCount());
        assertEquals("When does it arrive?", room.chatAdapter.messages.get(shown).text);
        // An empty input after sending shows the text was taken and the field cleared.
        assertEquals("", room.messageInput.getText().toString());

        // Back on the list, the room as the back end now holds it; the list's back button closes it.
        list.pause().resume();
        idleAdvancingClock();
        assertEquals("When does it arrive?", text(row(list.get(), R.id.chatList, 0).itemView, R.id.lastMsg));
        list.get().findViewById(R.id.chatListBackButton).performClick();
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void closingARoomAsksThenClosesItOnTheBackEndAndDropsTheRow() throws Exception {
        ChatListScreen list = (ChatListScreen) openChatList().get();
        int rooms = list.adapter.getItemCount();
        // The long click must report itself handled; it raises a dialog whose positive button
        // confirms the closing.
        assertTrue(row(list, R.id.chatList, 0).itemView.performLongClick());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleAdvancingClock();

        // The closed id is recorded on the back end, the adapter loses one row, and the
        // application's room list now starts with the next room.
        assertTrue(ChatEndpointsApi.CLOSED.contains("room-1"));
        assertEquals(rooms - 1, list.adapter.getItemCount());
        assertEquals("returns", ((ChatRoom) BelritoApplication.instance.getChatRooms().get(0)).title);
    }

    @Test
    public void theProductsFeedbackButtonLogsInThenSendsTheMessageToTheBackEnd() throws Exception {
        Activity product = ProductCells.open(home, "New arrivals", "Linen shirt");
        View feedback = product.findViewById(R.id.feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());

        // Logged out: the login screen, then (no rooms yet) the main conversation about the product.
        feedback.performClick();
        // Logged out, the first feedback tap leads to the login screen; after logging in, with no
        // rooms yet, login goes on to the message screen of type main for this product.
        Activity login = open(shadowOf(product).getNextStartedActivity()).get();
        ((EditText) login.findViewById(R.id.emailEditText)).setText("ada@sample.store");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("linen-2024");
        login.findViewById(R.id.loginButton).performClick();
        idleAdvancingClock();
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MessageScreenActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("main", main.getStringExtra("type"));
        assertEquals("gid://shopify/Product/101", main.getStringExtra("productId"));

        // Logged in: the feedback screen; its message goes to the back end, in a new room.
        feedback.performClick();
        // The second tap, now logged in, opens the feedback screen directly.
        MessageScreenActivity screen = (MessageScreenActivity) open(shadowOf(product).getNextStartedActivity()).get();
        screen.messageInput.setText("Does it run small?");
        screen.findViewById(R.id.sendButton).performClick();
        idleAdvancingClock();
        // The room the message went to is found among the back end's rooms by the screen's
        // messageTarget id.
        ChatRoomDto sent = null;
        for (ChatRoomDto room : rooms()) {
            if (room.id.equals(screen.messageTarget)) {
                sent = room;
            }
        }
        assertEquals("feedback", sent.title);
        assertEquals("Does it run small?", sent.messages.get(0).text);
        assertEquals("gid://shopify/Product/101", sent.messages.get(0).productId);
    }

    /** The home header's chat button and the list it opens. */
    private ActivityController<?> openChatList() throws Exception {
        View chat = home.findViewById(R.id.chat_button);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static ActivityController<?> open(Intent intent) throws Exception {
        // The screen class is read from the intent's component by reflection, so any recorded
        // intent can be built and set up without naming its activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        idleAdvancingClock();
        return controller;
    }

    private static RecyclerView.ViewHolder row(Activity screen, int id, int position) {
        RecyclerView rows = screen.findViewById(id);
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 720 by 1200 first; without that, no view holder exists for the position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The open rooms as the back end lists them. */
    private static List<ChatRoomDto> rooms() throws ApiException {
        // One-element array so the callback can hand back its list; it is read straight after the
        // call, so null is returned if j has not run by then.
        Object[] answer = new Object[1];
        new ChatEndpointsApi(BelritoApplication.instance.apiClient).a(new ApiCallback<List<ChatRoomDto>>() {
            @Override
            public void j(int statusCode, List<ChatRoomDto> rooms) {
                answer[0] = rooms;
            }

            @Override
            public void u(ApiException error, int statusCode) {
                // Any back-end error fails the test instead of yielding an empty list.
                throw new AssertionError(error);
            }
        });
        @SuppressWarnings("unchecked")
        List<ChatRoomDto> rooms = (List<ChatRoomDto>) answer[0];
        return rooms;
    }
}
