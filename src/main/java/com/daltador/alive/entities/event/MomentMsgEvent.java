/*
 * Carries a hasDot flag for moment messages, plus an optional MessageData.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.entities.realm.MessageData;

public class MomentMsgEvent {
    private boolean hasDot;
    private MessageData data;

    /**
     * Flag-only form; data stays null.
     */
    public MomentMsgEvent(boolean hasDot) {
        this.hasDot = hasDot;
    }

    public MomentMsgEvent(boolean hasDot, MessageData data) {
        this.hasDot = hasDot;
        this.data = data;
    }

    public MessageData getData() {
        return data;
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
