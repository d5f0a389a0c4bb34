package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;

/**
 * Narrows create and getViewType to conversation list types.
 */
public interface IViewFactoryConversationsList extends IViewFactoryBase<IViewChatListEntry, IConversationListEntry>{
    IViewChatListEntry create(ViewGroup parent, int viewType);

    int getViewType(IConversationListEntry modelFind);
}
