/*
 * Package-private view of a conversation's free and game chat rooms, its local state, emptiness,
 * new-message count and account environment.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.chat.servers.IChatRoom;

interface IConversationContext {
    IChatRoom freeChat();

    IChatRoom gameChat();

    int getLocalState();

    boolean isEmpty();

    int getNewMessagesCount();

    IHPAccountEnvironment getEnvironment();

}
