package com.belrito.base.model;

/**
 * One message of a chat room: its text or attachment, and its delivery status ("NEW" until read).
 */
public final class ChatMessage {
    public String text;
    public String messageType;
    public String attachment;
    public String status;
    public String deliveredAt;

    /** The message's kind ("TEXT", "ATTACHMENT"). */
    public String type() {
        return messageType;
    }
}
