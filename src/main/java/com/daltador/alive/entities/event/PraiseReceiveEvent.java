/*
 * Carries one ChatRoomData, set at construction and replaceable through setData; the class holds
 * no other state.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class PraiseReceiveEvent {
    private ChatRoomData data;

    public PraiseReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
