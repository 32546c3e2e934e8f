/*
 * Plain public fields filled from JSON. Gson's SerializedName maps the incoming "type" key onto
 * messageType, which type() then returns.
 */
package com.belrito.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a chat room: its text or attachment, and its delivery status ("NEW" until read).
 */
public final class ChatMessage {
    public String text;
    @SerializedName("type")
    public String messageType;
    public String attachment;
    public String status;
    public String deliveredAt;

    /** The message's kind ("TEXT", "ATTACHMENT"). */
    public String type() {
        return messageType;
    }
}
