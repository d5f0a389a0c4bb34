/*
 * Contract of the game engine that chat code queries for game state, players, languages and the
 * current question, and calls to send start, accept, answer and finish steps.
 */
package com.daltador.alive.servers.chat.game;

import android.os.Bundle;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;

import java.util.List;

public interface IEngineGame {

    /**
     * GameSystemChatCellsHolder treats exactly 1 as its own case and otherwise tests bits 2, 4 and
     * 8 of this value.
     */
    public int getState();

    public boolean isExistGames();

    boolean isGameExist();

    /**
     * Info about running game.
     *
     * @return returns true if game started and not finished.
     */
    boolean isGameRunning();

    /**
     * @return returns true if game is played alone.
     */
    boolean isSoloGame();

    List<EPhraseBookContentOrder> getPhraseOrder();

    int getMyId();

    String getMyPbGameLang();

    String getMyPbGameLangTranslate();

    String getFriendGlobalId();

    String getMyGlobalId();

    String getFriendPbGameLang();

    List<Integer> getCurrentQuestionSalt();

    int getMyCategoryId();

    /**
     * The holder compares its step type with ANSWER_STEP_STATUS and times a 300000 ms wait from
     * its date; null is allowed.
     */
    MessageModel getFriendLastStep();

    /**
     * The holder starts a 5000 ms wait from this message's date; null is allowed.
     */
    MessageModel getCurrentQuestion();

    int getMyPhrasebookId();

    int getGameMessageNumber();

    int getGameMessageId();

    void setHandler(EngineGameHandler handler);

    void sendFinishGame(Common.EGameFinishReason finnishReason);

    void sendStartGame(EngineGame.StartGameInviteData engineGameStartData);

    ChatUpdates loadGameUpdates(IChatRoomModel room, Bundle bundle);

    void sendAnswer(SendDataPhrasebook sendDataPhrasebook);

    void sendAcceptGame(int phraseStyle, IModelPhrasebook modelPhrasebook, ModelPhrasebookCategory pbCategory);
}
