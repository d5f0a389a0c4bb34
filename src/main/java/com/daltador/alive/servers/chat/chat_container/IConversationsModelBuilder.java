/*
 * Takes conversation containers through add and then produces a ModelConversations through build.
 */
package com.daltador.alive.servers.chat.chat_container;

public interface IConversationsModelBuilder {

    void add(ConversationContainer context);

    ModelConversations build();
}
