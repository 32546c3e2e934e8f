/*
 * Handles the answer to a chat-close request for one room at one list position.
 */
package app.network;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.model.ChatRoom;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

/**
 * The chat-close call's answer: once the back end closed the room, it leaves the list.
 */
public final class RequestCallback implements ApiCallback<Object> {
    private final ChatListAdapter adapter;
    private final ChatRoom room;
    private final String requestId;
    private final int position;

    public RequestCallback(ChatListAdapter adapter, ChatRoom room, String requestId, int position) {
        this.adapter = adapter;
        this.room = room;
        this.requestId = requestId;
        this.position = position;
    }

    @Override
    public void j(int statusCode, Object result) {
        // The removal runs on the adapter's handler, so the shared room list changes and the
        // notify happen together on that handler's thread. position was captured at construction,
        // so it must still match the room's row.
        adapter.handler.post(() -> {
            BelritoApplication.instance.getChatRooms().remove(room);
            adapter.notifyItemRemoved(position);
        });
    }

    @Override
    public void u(ApiException error, int statusCode) {
        // A failure is only printed, and the room stays in the list.
        error.printStackTrace();
    }
}
