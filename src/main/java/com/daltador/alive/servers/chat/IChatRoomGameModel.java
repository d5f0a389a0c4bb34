/*
 * Chat room model for game chats. It exposes the game engine and sends start, accept, answer and
 * finish messages. It can also report whether a game exists, whether it is running, and the game
 * state as an integer.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.servers.chat.game.EngineGame;
import com.daltador.alive.servers.chat.game.IEngineGame;

public interface IChatRoomGameModel extends IChatRoomModel {
    IEngineGame getGameExecutor();

    void sendStartGame(EngineGame.StartGameInviteData inviteData);

    boolean isGameExists();

    void sendAcceptGame(IModelPhrasebook iModelPhrasebook, ModelPhrasebookCategory pbc);

    void sendAnswer(SendDataPhrasebook data);

    int getGameState();

    boolean isGameRunning();

    void sendFinishGame(Common.EGameFinishReason finishReason);
}
