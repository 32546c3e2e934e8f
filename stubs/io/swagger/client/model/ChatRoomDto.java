// Stand-in for the app back end's generated client (io.swagger.client): a chat room as the back end sends it.
package io.swagger.client.model;

import java.util.List;

public final class ChatRoomDto {
    public String id;
    public String title;
    /** ISO-8601 time of the last update, or null. */
    public String lastUpdate;
    public List<ChatMessageDto> messages;
}
