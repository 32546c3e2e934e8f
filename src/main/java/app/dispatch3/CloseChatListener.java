/*
 * Closes a chat room when a confirm dialog's button is pressed, passing the room and its list
 * position on to the adapter.
 */
package app.dispatch3;

import android.content.DialogInterface;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.model.ChatRoom;

/**
 * A confirm dialog's action; kind 0 closes the chat room on the back end.
 */
public final class CloseChatListener implements DialogInterface.OnClickListener {
    private final ChatListAdapter adapter;
    private final ChatRoom room;
    private final int position;
    private final int kind;

    public CloseChatListener(ChatListAdapter adapter, ChatRoom room, int position, int kind) {
        this.adapter = adapter;
        this.room = room;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 0 acts. Which button was pressed is ignored, so every button this listener is
        // set on closes the chat.
        if (kind == 0) {
            adapter.closeChat(room, position);
        }
    }
}
