/*
 * Carries a list of IM SDK V2TIMConversation objects; getConversations returns the stored
 * reference and setConversations swaps it, with no copy and no null check, so sender and receivers
 * share the same list.
 */
package com.daltador.alive.common.entities.event;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * 标记会话已读
 */

public class ReadConversationEvent {
    private List<V2TIMConversation> conversations;

    public ReadConversationEvent(List<V2TIMConversation> list) {
        this.conversations = list;
    }

    public List<V2TIMConversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<V2TIMConversation> conversations) {
        this.conversations = conversations;
    }
}
