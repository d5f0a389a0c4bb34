/*
 * Wraps one V2TIMMessage with a getter and a setter. It has the same shape as SendMessageEvent, so
 * only the type tells the two apart.
 */
package com.daltador.alive.entities.event;

import com.tencent.imsdk.v2.V2TIMMessage;

public class SendTeamEvent {
    private V2TIMMessage message;

    public SendTeamEvent(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }
}
