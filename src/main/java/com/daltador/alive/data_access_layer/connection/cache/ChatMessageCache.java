/*
 * Stores chat messages in an entity cache keyed by their integer id, skipping any message whose id
 * is zero or negative.
 */
package com.daltador.alive.data_access_layer.connection.cache;

import com.daltador.alive.data_access_layer.connection.EntityCache;
import com.daltador.chat.entities.EntryChatMessage;

public class ChatMessageCache extends EntityCache<Integer, EntryChatMessage> {

    public void put(EntryChatMessage value) {
        int id = value.getId();
        if (id <= 0)
            return;
        super.put(id, value);
    }

}
