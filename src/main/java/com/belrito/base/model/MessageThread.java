/*
 * Pairs a chat room id with its messages, held in memory only.
 */
package com.belrito.base.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat room's conversation kept in memory: its id and its messages.
 */
public final class MessageThread {
    public String id;
    /**
     * Never null: the list starts empty, and only its contents can change.
     */
    public final List<ChatMessage> messages = new ArrayList<>();

    public MessageThread(String id) {
        this.id = id;
    }
}
