package com.daltador.alive.data_access_layer.connection.cache;

import com.daltador.alive.data_access_layer.connection.EntityCache;
import com.daltador.chat.servers.ChatRoom;

/**
 * Rooms are keyed by chat id, not by their numeric id.
 */
public class ChatRoomCache extends EntityCache<String, ChatRoom> {

    /**
     * Caches the room by its chat id, skipping rooms without a valid id.
     * @param value entity
     */
    public void put(ChatRoom value) {
        int id = value.getId();
        // The numeric id only gates caching; a room with id zero or below is dropped.
        if (id <= 0)
            return;
        super.put(value.getChatId(), value);
    }

}
