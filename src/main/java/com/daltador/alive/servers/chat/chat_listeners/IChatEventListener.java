/*
 * Contract for receiving a single chat event as an int code.
 */
package com.daltador.alive.servers.chat.chat_listeners;

public interface IChatEventListener {

    void onReceiveEvent(int event);

}
