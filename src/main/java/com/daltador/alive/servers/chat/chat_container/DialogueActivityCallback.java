/*
 * Gives do-nothing bodies to the ten dialogue events of the activity callback: activation, a
 * message about to be sent, long and short warnings, media-warning acceptance, history deletion,
 * and delivery of activity, state, history and resumed-history updates as ChatUpdates or the room
 * model.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.content.Context;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;

// empty callback implementation; subclasses override only what they need
public class DialogueActivityCallback implements ControllerAbstractDialogue.IDialogActivityCallback {
    @Override
    public void onDialogueActivated(IChatRoomModel dialogue) {}

    @Override
    public void onBeforeSendMessage(IChatRoomModel dialogue, MessageModel newMessage) {}

    /**
     * The Context callback passed in with the warning is not run here; only an override can invoke
     * it.
     */
    @Override
    public void onWarningMessage(CharSequence title, CharSequence warn, Functions.IAction1<Context> callback) {}

    @Override
    public void onWarningMessageShort(CharSequence warn) {}

    @Override
    public void onAcceptMediaWarning(IChatRoomModel dialogue) {}

    @Override
    public void onChatHistoryDeleted(IChatRoomModel dialogue) {}

    @Override
    public void onReceiveDialogueActivity(ChatUpdates state) {}

    @Override
    public void onReceiveDialogueState(IChatRoomModel dialogue) {}

    @Override
    public void onReceiveDialogueHistory(ChatUpdates messages) {}

    @Override
    public void onReceiveDialogueResumedHistory(ChatUpdates messages) {}
}
