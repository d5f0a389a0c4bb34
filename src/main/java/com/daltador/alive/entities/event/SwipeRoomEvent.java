/*
 * Carries an int type and a LiveListData. The three constructors set type, data or both, and
 * whichever is left out keeps its default of 0 or null.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

public class SwipeRoomEvent {
    private int type;
    private LiveListData data;

    public SwipeRoomEvent(int type) {
        this.type = type;
    }

    /**
     * Leaves type at 0, so a receiver sees type 0 whenever only data was given.
     */
    public SwipeRoomEvent(LiveListData data) {
        this.data = data;
    }

    public SwipeRoomEvent(int type, LiveListData data) {
        this.type = type;
        this.data = data;
    }

    public LiveListData getData() {
        return data;
    }

    public void setData(LiveListData data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
