/*
 * Wraps one received chat-room message; data is public, so it can be read directly as well as
 * through the getter.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveOnlineReceiveEvent {
    public ChatRoomData data;

    public LiveOnlineReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
