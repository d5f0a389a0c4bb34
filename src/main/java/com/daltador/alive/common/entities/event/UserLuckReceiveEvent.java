/*
 * Wraps one ChatRoomData; getData returns it and setData replaces it, with no null check on either
 * path.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class UserLuckReceiveEvent {

    private ChatRoomData data;

    public ChatRoomData getData() {
        return data;
    }

    public UserLuckReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
