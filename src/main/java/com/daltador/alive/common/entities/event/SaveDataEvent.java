/*
 * Bundles a dot flag, an int type and an IM SDK V2TIMMessage for a receiver; all three can be
 * replaced through setters after construction.
 */
package com.daltador.alive.common.entities.event;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 查看私聊消息详情 自定义消息查看数据
 */

public class SaveDataEvent {
    private boolean hasDot;
    private V2TIMMessage message;
    private int type;

    /**
     * Parameters come in the order hasDot, type, message, which differs from the field order, so
     * keep that in mind when calling or extending this constructor.
     */
    public SaveDataEvent(boolean hasDot, int type, V2TIMMessage message) {
        this.hasDot = hasDot;
        this.type = type;
        this.message = message;
    }

    public boolean isHasDot() {
        return hasDot;
    }

    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
