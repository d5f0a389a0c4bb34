/*
 * Listener base class with empty default methods, so subclasses override only the load, update and
 * finish notifications they need.
 */
package com.daltador.alive.servers.chat.chatloaders;

import com.daltador.alive.loaders.messages.ChatUpdates;

public abstract class IChatLoader<T> {

    public void updateChat(ChatUpdates result) {
    }

    public void chatLoaded(T gameModel) {

    }

    public void chatFinish(boolean result) {

    }

}
