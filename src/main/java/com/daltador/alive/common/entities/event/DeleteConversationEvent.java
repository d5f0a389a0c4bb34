/*
 * Wraps a list of conversation ID strings, keeping the exact reference passed in, so sender and
 * receivers share one list.
 */
package com.daltador.alive.common.entities.event;

import java.util.List;

/**
 * 删除会话
 */

public class DeleteConversationEvent {
    /**
     * No null check, so a null list is stored and returned as is.
     */
    private List<String> conversationIDs;

    public DeleteConversationEvent(List<String> list) {
        this.conversationIDs = list;
    }

    public List<String> getConversationIDList() {
        return conversationIDs;
    }
}
