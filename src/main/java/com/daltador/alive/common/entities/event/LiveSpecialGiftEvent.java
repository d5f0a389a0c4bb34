/*
 * Pairs room data with a live ID string taken from it at construction.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveSpecialGiftEvent {
    private String liveID;
    private ChatRoomData data;

    public LiveSpecialGiftEvent(ChatRoomData data) {
        this.data = data;
        // Computed only once, so a later change to data is not reflected here; data and its
        // getLive() result must be non-null.
        this.liveID = String.valueOf(data.getLive().getUid());
    }

    public String getLiveID() {
        return liveID;
    }

    public ChatRoomData getData() {
        return data;
    }
}
