/*
 * Starts a call for a chat room and registers the listener that receives the resulting chat
 * messages.
 */
package com.daltador.alive.servers.chat.voip;

import com.daltador.chat.servers.ChatRoom;

public interface IEngineVoip {
    boolean tryCall(int ringingType, int typeRingingAudio, int typeTalkingVoice, ChatRoom chatRoom);

    void setCallback(IEngineVoipHandlerListener callback);
}
