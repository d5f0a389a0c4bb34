/*
 * Carries a hasDot flag and an optional MessageData. The data is set only by the two-argument
 * constructor or by setData.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.entities.realm.MessageData;

public class UserMsgEvent {

    private boolean hasDot;

    private MessageData data;

    public MessageData getData() {
        return data;
    }

    /**
     * This form leaves data null, so callers of getData must handle null.
     */
    public UserMsgEvent(boolean hasDot) {
        this.hasDot = hasDot;
    }

    public UserMsgEvent(boolean hasDot, MessageData data) {
        this.hasDot = hasDot;
        this.data = data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

    public boolean isHasDot() {
        return hasDot;
    }

    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }
}
