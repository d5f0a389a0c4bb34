/*
 * Carries one tip string; getData returns it, setData replaces it, and null is stored as given.
 */
package com.daltador.alive.common.entities.event;

public class CommonTipEvent {
    private String msg;

    public CommonTipEvent(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return msg;
    }

    public void setData(String msg) {
        this.msg = msg;
    }
}
