// Stand-in for the app back end's generated client (io.swagger.client): a chat message as the back end sends it.
package io.swagger.client.model;

public final class ChatMessageDto {
    public String text;
    public String type;
    public String attachment;
    public String status;
    public String deliveredAt;
    /** The product the message is about, or null. */
    public String productId;
}
