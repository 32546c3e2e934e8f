/*
 * When run, scrolls a chat screen's message list to its newest message.
 */
package app.ui.click;

import com.belrito.base.activity.chat.ChatScreen;

/**
 * Scrolls a chat screen's message list to its last message.
 */
public final class ScrollToBottom implements Runnable {
    private final ChatScreen screen;
    private final int kind;

    public ScrollToBottom(ChatScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The last index is the size minus one: ten messages scroll to position 9.
        screen.messageList.scrollToPosition(screen.chatAdapter.messages.size() - 1);
    }
}
