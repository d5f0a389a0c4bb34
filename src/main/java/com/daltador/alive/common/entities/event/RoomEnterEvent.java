/*
 * Carries one LiveListData entry; getData returns it and setData replaces it, with no validation
 * on either path.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

public class RoomEnterEvent {
    private LiveListData data;

    public RoomEnterEvent(LiveListData data) {
        this.data = data;
    }

    public LiveListData getData() {
        return data;
    }

    public void setData(LiveListData data) {
        this.data = data;
    }
}
