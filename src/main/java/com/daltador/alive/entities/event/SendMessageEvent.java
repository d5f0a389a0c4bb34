/*
 * Carries a single Tencent IM V2TIMMessage, set at construction and replaceable through
 * setMessage; it holds no other state.
 */
package com.daltador.alive.entities.event;

import com.tencent.imsdk.v2.V2TIMMessage;

public class SendMessageEvent {
    private V2TIMMessage message;

    public SendMessageEvent(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }
}
