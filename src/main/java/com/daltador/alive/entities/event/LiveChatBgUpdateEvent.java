/*
 * Wraps a ChatBgInfo describing an updated chat background; the getter and setter share the single
 * field.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.ChatBgInfo;

public class LiveChatBgUpdateEvent {
    private ChatBgInfo chatBgInfo;

    public LiveChatBgUpdateEvent(ChatBgInfo chatBgInfo) {
        this.chatBgInfo = chatBgInfo;
    }

    public ChatBgInfo getChatBgInfo() {
        return chatBgInfo;
    }

    public void setChatBgInfo(ChatBgInfo chatBgInfo) {
        this.chatBgInfo = chatBgInfo;
    }
}
