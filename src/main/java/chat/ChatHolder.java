/*
 * Carries the chat screen to a posted send task.
 */
package chat;

/**
 * Holds the chat screen a posted send works on.
 */
public final class ChatHolder {
    public final Object owner;

    public ChatHolder(Object owner) {
        this.owner = owner;
    }
}
