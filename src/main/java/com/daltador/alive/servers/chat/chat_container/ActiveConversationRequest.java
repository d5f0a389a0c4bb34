/*
 * Pairs a user id with a callback held only weakly, so a pending request doesn't keep its listener
 * alive; getCallback returns null once that listener has been collected.
 */
package com.daltador.alive.servers.chat.chat_container;

import java.lang.ref.WeakReference;

class ActiveConversationRequest {
    private final String _userId;
    private final WeakReference<ConversationService.IActiveConversationCallback> _callbackRef;

    public ActiveConversationRequest(String uid, ConversationService.IActiveConversationCallback callback) {
        _userId = uid;
        _callbackRef = new WeakReference<>(callback);
    }

    public String getUserId() {
        return _userId;
    }

    public ConversationService.IActiveConversationCallback getCallback() {
        return _callbackRef.get();
    }
}
