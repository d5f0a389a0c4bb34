/*
 * Carries one RoomModule.EmoticonListBean, set at construction and replaceable through setInfo;
 * the class has no other fields or logic.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.RoomModule;

public class SendEmojiEffectEvent {
    private RoomModule.EmoticonListBean info;

    public SendEmojiEffectEvent(RoomModule.EmoticonListBean info) {
        this.info = info;
    }

    public RoomModule.EmoticonListBean getInfo() {
        return info;
    }

    public void setInfo(RoomModule.EmoticonListBean info) {
        this.info = info;
    }
}
