package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.servers.chat.MessageModel;

import java.util.HashSet;

/**
 * Connects the dialogue list to the batch of chat updates being built, and tracks which date
 * separators are already present.
 */
public class MessagesStreamBase implements IDialogueListCallback {

    /**
     * The list reports inserts back to this object through ChatItemsCallback.
     */
    private final DialogueList _dialogueList = new DialogueList(new ChatItemsCallback(this));
    private HashSet<String> _dateSeparators = new HashSet<>();
    private final ControllerAbstractDialogue _dialogue;
    private ChatUpdates _updates;

    MessagesStreamBase(ControllerAbstractDialogue dialogue) {
        _dialogue = dialogue;
    }

    /**
     * Clears only the date separators. The dialogue list keeps its items.
     */
    public void reset() {
        _dateSeparators.clear();
    }

    /**
     * Adds each inserted item to the batch opened by the latest beginUpdate, so beginUpdate has to
     * come first.
     */
    @Override
    public void onInserted(int position) {
        IChatItem chatItem = _dialogueList.get(position);
        _updates.addItem(chatItem);
    }

    @Override
    public void onChanged(int position) {

    }

    @Override
    public void onRemoved(int position) {

    }

    /**
     * Returns the live set, so callers that add or remove entries change this stream's state.
     */
    HashSet<String> getDateSeparators () {
        return _dateSeparators;
    }

    DialogueList getDialogueList () {
        return _dialogueList;
    }

    /**
     * Falls back to 1 when the dialogue has no top message.
     */
    public int getFirstMessageNumber() {
        MessageModel message = _dialogue.getTopMessage();
        return message != null
            ? message.getMessageNumber()
            : 1;
    }

    /**
     * Falls back to 1 when the dialogue has no bottom message.
     */
    public int getLastMessageNumber() {
        MessageModel message = _dialogue.getBottomMessage();
        return message != null
            ? message.getMessageNumber()
            : 1;
    }

    public ControllerAbstractDialogue getDialogue() {
        return _dialogue;
    }

    public int getDialogueStartMessageNumber() {
        return _dialogue.getStartMessageNumber();
    }

    public int getDialogueEndMessageNumber() {
        return _dialogue.getLastMessageNumber();
    }

    /**
     * Starts a new batch. Later inserts go only to this batch, and the earlier one receives no
     * more.
     */
    public ChatUpdates beginUpdate() {
        _updates = new ChatUpdates();
        return _updates;
    }
}
