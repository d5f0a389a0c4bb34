/*
 * Carries one ChatRoomData fixed at construction; there is no setter, and a null value is kept as
 * given.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveCloseOverallEvent {
    private ChatRoomData data;

    public LiveCloseOverallEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }
}
