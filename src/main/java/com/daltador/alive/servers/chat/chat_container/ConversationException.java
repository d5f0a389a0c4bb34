package com.daltador.alive.servers.chat.chat_container;

import android.content.Context;

import com.daltador.alive.common.help_classes.functions.Functions;

/**
 * A chat or call that may not be started: the message to show the user and, optionally, an action
 * the warning offers (e.g. to lift the restriction).
 */
public class ConversationException extends Exception {

    private final Functions.IAction1<Context> _action;

    public ConversationException(String message, Functions.IAction1<Context> action) {
        super(message);
        _action = action;
    }

    public Functions.IAction1<Context> getAction() {
        return _action;
    }
}
