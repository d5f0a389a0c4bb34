/*
 * Conversation list factory that narrows create and getViewType to IViewChatListEntry and
 * IConversationListEntry.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFactoryConversationsList extends IViewFactoryBase<IViewChatListEntry, IConversationListEntry>{
    IViewChatListEntry create(ViewGroup parent, int viewType);

    int getViewType(IConversationListEntry modelFind);

    /**
     * These static helpers let callers that hold only the base model type use the factory.
     * defaultGetViewType casts, so any non-null model that is not an IConversationListEntry throws
     * ClassCastException.
     */
    static IViewControllerBase defaultCreate(IViewFactoryConversationsList factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    static int defaultGetViewType(IViewFactoryConversationsList factory, IModelBase model) {
        return factory.getViewType((IConversationListEntry) model);
    }
}
