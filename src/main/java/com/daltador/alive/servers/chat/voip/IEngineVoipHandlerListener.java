/*
 * Callback that receives chat entries, for example as dispatched by EngineVoipHandler.
 */
package com.daltador.alive.servers.chat.voip;

import com.daltador.chat.entities.EntryChatMessage;

public interface IEngineVoipHandlerListener {
    void putMessage(EntryChatMessage message);
}
