/*
 * Extends the chat input context for game dialogues and answers game queries through the
 * dialogue's game engine. Each query fetches the engine anew and returns a fixed fallback when it
 * is null, so callers can ask before a game exists or after it ends without a null check of their
 * own.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.servers.chat.chat_container.ControllerDialogueGame;
import com.daltador.alive.servers.chat.game.IEngineGame;

import java.util.ArrayList;
import java.util.List;

public class InputChatGameContext extends InputChatContext{

    /**
     * Holds the same object given to super, typed as ControllerDialogueGame so getDialogue can
     * return the narrower type; inherited helpers then see it through the override.
     */
    private ControllerDialogueGame _dialogue;

    public InputChatGameContext(ControllerDialogueGame dialogue) {
        super(dialogue);
        this._dialogue = dialogue;
    }

    @Override
    public ControllerDialogueGame getDialogue() {
        return _dialogue;
    }

    private IEngineGame getGameExecutor() {
        return getDialogue().getGameExecutor();
    }

    public boolean isSoloGame() {
        IEngineGame gameExecutor = getGameExecutor();
        return gameExecutor != null && gameExecutor.isSoloGame();
    }

    public boolean isGameExist() {
        IEngineGame gameExecutor = getGameExecutor();
        return gameExecutor != null && gameExecutor.isGameExist();
    }

    public boolean isGameRunning() {
        IEngineGame gameExecutor = getGameExecutor();
        return gameExecutor != null && gameExecutor.isGameRunning();
    }

    public int getCurrentGameState(){
        IEngineGame gameExecutor = getGameExecutor();
        // With no engine the state reads as 1.
        return gameExecutor != null ? gameExecutor.getState() : 1;
    }

    public List<Integer> getCurrentQuestionSalt() {
        IEngineGame gameExecutor = getGameExecutor();
        // The fallback is a new list on each call, so a caller may change it without affecting
        // later results.
        return gameExecutor != null ? gameExecutor.getCurrentQuestionSalt() : new ArrayList<Integer>();
    }

    public int getCurrentGamePhraseBookId() {
        IEngineGame gameExecutor = getGameExecutor();
        // -1 is returned for both the phrasebook id and the category id when no engine is present.
        return gameExecutor != null ? gameExecutor.getMyPhrasebookId() : -1;
    }

    public int getCurrentGameCategoryId() {
        IEngineGame gameExecutor = getGameExecutor();
        return gameExecutor != null ? gameExecutor.getMyCategoryId() : -1;
    }

    private String getFriendPbGameLang(){
        IEngineGame gameExecutor = getGameExecutor();
        return gameExecutor != null ? gameExecutor.getFriendPbGameLang() : "en";
    }


    public List<EPhraseBookContentOrder> getPhraseStyle(){
        IEngineGame gameExecutor = getGameExecutor();
        return gameExecutor != null ? gameExecutor.getPhraseOrder() : getDefaultPhraseStyle();
    }
    /**
     * Builds the order text, transcription, translation as a new list on every call.
     */
    private List<EPhraseBookContentOrder> getDefaultPhraseStyle(){
        List<EPhraseBookContentOrder> phraseStyleList = new ArrayList<>();
        phraseStyleList.add(EPhraseBookContentOrder.TEXT);
        phraseStyleList.add(EPhraseBookContentOrder.TRANSCRIPTION);
        phraseStyleList.add(EPhraseBookContentOrder.TRANSLATION);
        return phraseStyleList;
    }
}
