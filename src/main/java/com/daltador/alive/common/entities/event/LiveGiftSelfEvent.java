/*
 * Wraps one ChatRoomData that getData returns and setData replaces; nothing is validated, so null
 * reaches receivers unchanged.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveGiftSelfEvent {
    private ChatRoomData data;

    public LiveGiftSelfEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
