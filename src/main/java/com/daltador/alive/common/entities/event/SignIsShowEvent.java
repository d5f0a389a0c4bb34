/*
 * Holds one int show value behind getData and setData; nothing limits it to 0 or 1.
 */
package com.daltador.alive.common.entities.event;

/**
 * 签名是否显示事件
 */

public class SignIsShowEvent {
    private int isShow;

    public SignIsShowEvent(int isShow) {
        this.isShow = isShow;
    }

    public int getData() {
        return isShow;
    }

    public void setData(int isShow) {
        this.isShow = isShow;
    }
}
