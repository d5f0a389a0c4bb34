/*
 * Receives game state changes and engine-built chat messages keyed by message id.
 */
package com.daltador.alive.servers.chat.game;

import com.daltador.chat.entities.EntryChatMessage;

public interface IEngineGameHandlerListener {

    void onGameStateChanged();

    void putMessageFromEngineGame(int messageId, EntryChatMessage populateSystemRequest);
}
