/*
 * Holds one int show value behind getData and setData; any int is accepted, not only 0 or 1.
 */
package com.daltador.alive.common.entities.event;

/**
 * 新人流程
 */

public class NewGuyShowEvent {
    private int isShow;

    public NewGuyShowEvent(int isShow) {
        this.isShow = isShow;
    }

    public int getData() {
        return isShow;
    }

    public void setData(int isShow) {
        this.isShow = isShow;
    }
}
