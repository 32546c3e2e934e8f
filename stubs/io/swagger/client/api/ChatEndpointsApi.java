// Stand-in for the app back end's generated client (io.swagger.client): the chat APIs. The rooms
// come from the data file's "chatRooms" section, read once per data file and then kept in memory
// with what the app sends. a(callback) lists the customer's open rooms; b(id, callback) closes a
// room, which is then left out of later lists; sendMessage adds the customer's message to a room
// (opening a new one when none is named) and hands it, as the back end's JSON, to each screen
// listening to that room. The in-process back end answers at once, on the calling thread.
package io.swagger.client.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ChatMessageDto;
import io.swagger.client.model.ChatRoomDto;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatEndpointsApi {
    /** The rooms closed on this back end, by id. */
    public static final Set<String> CLOSED = ConcurrentHashMap.newKeySet();
    /** The rooms this back end holds, by data file path. */
    private static final Map<String, List<ChatRoomDto>> ROOMS = new ConcurrentHashMap<>();
    /** The screens listening to a room's new messages, by room id. */
    private static final Map<String, List<ApiCallback<String>>> LISTENERS = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    private final ApiClient apiClient;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** Lists the open chat rooms. */
    public void a(ApiCallback<List<ChatRoomDto>> callback) throws ApiException {
        try {
            List<ChatRoomDto> open = new ArrayList<>();
            for (ChatRoomDto room : rooms()) {
                if (!CLOSED.contains(room.id)) {
                    open.add(room);
                }
            }
            callback.j(200, open);
        } catch (ApiException e) {
            callback.u(e, 500);
        }
    }

    /** Closes the chat room of that id. */
    public void b(String id, ApiCallback<Object> callback) throws ApiException {
        try {
            if (CLOSED.add(find(id).id)) {
                callback.j(200, null);
                return;
            }
            throw new ApiException("404 Not Found: chatRooms/" + id);
        } catch (ApiException e) {
            callback.u(e, 404);
        }
    }

    /**
     * Sends the customer's text into the room of that id, or into a new room titled with the
     * options' "type" when roomId is null; the message keeps the options' "productId". Answers
     * the room.
     */
    public void sendMessage(String roomId, String text, Map<String, String> options, ApiCallback<ChatRoomDto> callback) throws ApiException {
        try {
            ChatRoomDto room;
            if (roomId == null) {
                room = new ChatRoomDto();
                room.id = UUID.randomUUID().toString();
                room.title = options.get("type");
                room.messages = new ArrayList<>();
                rooms().add(room);
            } else {
                room = find(roomId);
            }
            ChatMessageDto message = new ChatMessageDto();
            message.text = text;
            message.type = "TEXT";
            message.status = "SENT";
            message.productId = options.get("productId");
            message.deliveredAt = room.lastUpdate = Instant.now().toString();
            room.messages.add(message);
            callback.j(200, room);
            for (ApiCallback<String> listener : LISTENERS.getOrDefault(room.id, new ArrayList<>())) {
                listener.j(200, GSON.toJson(message));
            }
        } catch (ApiException e) {
            callback.u(e, 404);
        }
    }

    /** Hands each new message of the room to the listener, until stopListening. */
    public void listen(String roomId, ApiCallback<String> listener) {
        LISTENERS.computeIfAbsent(roomId, id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void stopListening(String roomId, ApiCallback<String> listener) {
        LISTENERS.getOrDefault(roomId, new ArrayList<>()).remove(listener);
    }

    private ChatRoomDto find(String id) throws ApiException {
        for (ChatRoomDto room : rooms()) {
            if (room.id.equals(id)) {
                return room;
            }
        }
        throw new ApiException("404 Not Found: chatRooms/" + id);
    }

    private List<ChatRoomDto> rooms() throws ApiException {
        String path = System.getProperty("backend.data", "stubs/data/sample-store.json");
        List<ChatRoomDto> rooms = ROOMS.get(path);
        if (rooms == null) {
            rooms = new CopyOnWriteArrayList<>(apiClient.<List<ChatRoomDto>>execute("chatRooms", new TypeToken<List<ChatRoomDto>>() { }.getType()));
            ROOMS.put(path, rooms);
        }
        return rooms;
    }
}
