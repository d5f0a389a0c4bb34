/*
 * Event carrying a chat-room payload and two flags for a batch gift, all set by the single
 * constructor. The data field is public as well as having accessors. isAll has no setter, so it
 * keeps its constructed value.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class BatchGiftEvent {
    public ChatRoomData data;
    private boolean    needPoor;
    private boolean    isAll;

    public boolean isNeedPoor() {
        return needPoor;
    }

    public void setNeedPoor(boolean needPoor) {
        this.needPoor = needPoor;
    }

    public BatchGiftEvent(ChatRoomData data, boolean needPoor, boolean isAll) {
        this.data = data;
        this.needPoor = needPoor;
        this.isAll = isAll;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    public boolean isAll() {
        return isAll;
    }
}
