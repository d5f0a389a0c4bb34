/*
 * Implements every conversation callback as a no-op. The shared EMPTY instance stands in when no
 * real listener is attached, so callers can notify without a null check.
 */
package com.daltador.alive.servers.chat.chat_container;

public class ActiveConversationCallback implements IActiveConversation.IActiveConversationCallback {
    public final static ActiveConversationCallback EMPTY = new ActiveConversationCallback();

    @Override
    public void onChatConnectionChanged(int state) {

    }

    @Override
    public void onConversationApproveStateChanged() {

    }

    @Override
    public void onProfileUpdated(IDialogueMember member) {

    }

    @Override
    public void onUserActivityUpdated(String userActivity) {

    }
}
