// Stand-in for the app back end's generated client (io.swagger.client): the chat APIs. a(callback)
// lists the customer's open rooms from the data file's "chatRooms" section; b(id, callback) closes a
// room, which this back end remembers in memory so it is left out of later lists. The in-process
// back end answers at once, on the calling thread.
package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.ChatRoomDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatEndpointsApi {
    /** The rooms closed on this back end, by id. */
    public static final Set<String> CLOSED = ConcurrentHashMap.newKeySet();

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
            for (ChatRoomDto room : rooms()) {
                if (room.id.equals(id) && CLOSED.add(id)) {
                    callback.j(200, null);
                    return;
                }
            }
            throw new ApiException("404 Not Found: chatRooms/" + id);
        } catch (ApiException e) {
            callback.u(e, 404);
        }
    }

    private List<ChatRoomDto> rooms() throws ApiException {
        return apiClient.execute("chatRooms", new TypeToken<List<ChatRoomDto>>() { }.getType());
    }
}
