/*
 * Wraps a ChatRoomData with two flags, needPoor and isAll, that tell whoever receives the event
 * how to treat it; all three are set through the constructors.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class PoorEffectReceiveEvent {

    public ChatRoomData data;

    /**
     * Defaults to true, so the one-argument constructor always yields needPoor true.
     */
    private boolean needPoor = true;

    /**
     * Defaults to false and is assigned only by the three-argument constructor; there is no
     * setter, so it cannot change after construction.
     */
    private boolean isAll = false;

    public PoorEffectReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public PoorEffectReceiveEvent(ChatRoomData data, boolean needPoor) {
        this.data = data;
        this.needPoor = needPoor;
    }

    public boolean isNeedPoor() {
        return needPoor;
    }

    public void setNeedPoor(boolean needPoor) {
        this.needPoor = needPoor;
    }

    public PoorEffectReceiveEvent(ChatRoomData data, boolean needPoor,boolean isAll) {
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
