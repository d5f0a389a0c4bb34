/*
 * Drives the game dialogue with a friend: it binds the game chat room and routes answers, game
 * start, accept and finish through the IEngineGame that getGameExecutor returns. Phrasebook input
 * uses a game phrasebook controller, and messages come from a game-specific stream.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.game.EngineGame;
import com.daltador.alive.servers.chat.game.IEngineGame;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookGameController;
import com.daltador.alive.ui.view_controller.input_methods.InputChatGameContext;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookGameController;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatRoom;

public class ControllerDialogueGame extends ControllerAbstractDialogue implements IChatRoomGameModel {

    private final IPhrasebookGameController _phrasebookController;
    private final InputChatGameContext _inputContext;
    private final IDialogueMessagesStream _messagesStream;

    /**
     * The game room may be null at construction. The phrasebook controller, input context and
     * message stream are all bound to this controller.
     */
    ControllerDialogueGame(final ActiveConversation activeConversation) {
        super(activeConversation);
        IChatRoom chatRoom = activeConversation.getContext().gameChat();
        if(chatRoom != null) {
            setChatRoom((ChatRoom) chatRoom);
        }
        _phrasebookController = new PhrasebookGameController(this, PhrasesModule.getInstance(activeConversation.getEnvironment()));
        _inputContext = new InputChatGameContext(this);
        _messagesStream = new DialogueGameMessagesStream(this);
    }

    @Override
    public void onResume(IDialogActivityCallback callback) {
    }


    @Override
    IDialogueMessagesStream messagesStream() {
        return _messagesStream;
    }

    @Override
    public InputChatGameContext inputContext() {
        return _inputContext;
    }

    @Override
    public IPhrasebookController phrasebookController() {
        return _phrasebookController;
    }

    @Override
    public IEngineGame getGameExecutor() {
        return null;
    }

    @Override
    public void sendAnswer(SendDataPhrasebook sendPhrasebookActivity) {
        // The languages map and the phrase usage count are updated before the answer is handed to
        // the engine.
        sendPhrasebookActivity.Unls = getLanguagesMap();
        incrementPhraseUsing(sendPhrasebookActivity.PhraseModel);
        getGameExecutor().sendAnswer(sendPhrasebookActivity);
    }

    @Override
    public void sendFinishGame(Common.EGameFinishReason finishReason) {
        // A finish is sent only for an existing game whose state is not 32; with state 32 nothing
        // is sent.
        if (isGameExists() && getGameState() != 32) {
            getGameExecutor().sendFinishGame(finishReason);
        }
    }


    @Override
    public void sendAcceptGame(IModelPhrasebook phrasebookModel, ModelPhrasebookCategory type) {
        getGameExecutor().sendAcceptGame(myProfile().getId(), phrasebookModel, type);
    }

    @Override
    public void sendStartGame(EngineGame.StartGameInviteData invite) {
        if (!isAllowSendingMessages())
            return;

        // Without a room, the start is only queued through addWaitMessage. Unlike the free
        // dialogue's sends, no room creation is requested here.
        if (getChatRoom() == null) {
            addWaitMessage(() -> getGameExecutor().sendStartGame(invite));
        } else {
            getGameExecutor().sendStartGame(invite);
        }
    }

    @Override
    public boolean isGame() {
        // Always true here, marking this model as the game dialogue.
        return true;
    }

    @Override
    public int getGameState() {
        IEngineGame gameExecutor = getGameExecutor();
        // A missing executor reads as state 0.
        return gameExecutor == null ? 0 : gameExecutor.getState();
    }

    @Override
    public boolean isGameExists() {
        // The && short-circuits, so the engine is asked only once the controller is activated.
        return isActivated() && getGameExecutor().isExistGames();
    }

    @Override
    public boolean isGameRunning() {
        return isActivated() && getGameExecutor().isGameRunning();
    }

    @Override
    int createChatType() {
        // Game dialogues report chat type 4, against 0 for the free dialogue.
        return 4;
    }
}
