/*
 * A plain holder whose message list starts empty, not null, so it can be looped over at once.
 */
package com.belrito.base.model;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * A chat room with the store: its title, messages (oldest first) and last update.
 */
public final class ChatRoom {
    public String id;
    public String title;
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public DateTime lastUpdate;
}
