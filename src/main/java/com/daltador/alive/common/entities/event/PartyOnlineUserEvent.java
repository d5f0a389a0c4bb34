/*
 * Carries ChatRoomData and forwards its type through getType, sparing receivers an unwrap step.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class PartyOnlineUserEvent {
    private ChatRoomData data;

    public PartyOnlineUserEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public int getType() {
        // Returns 0 when data is null, so a missing payload reads as type 0 rather than throwing.
        if (data != null) {
            return data.getType();
        } else {
            return 0;
        }
    }
}
