/*
 * Event pairing an integer event code with a Bundle of arguments, both set by the constructor and
 * replaceable by setters. The class itself gives the code no meaning and does not check it against
 * the Bundle's contents.
 */
package com.daltador.alive.entities.event;

import android.os.Bundle;

/**
 * 消息 handler 事件中转器
 */
public class ChatHandlerEvent {

    //事件类型
    private int    event;

    //附带参数
    private Bundle args;

    public ChatHandlerEvent(int event, Bundle args) {
        this.event = event;
        this.args = args;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public Bundle getArgs() {
        return args;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }
}
