package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

/**
 * Static helpers that forward base-typed calls to the narrowed factory methods.
 */
public final class IViewFactoryConversationsList$_CC {
    public static IViewControllerBase $default$create(IViewFactoryConversationsList factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    /**
     * Throws ClassCastException if the model is not an IConversationListEntry.
     */
    public static int $default$getViewType(IViewFactoryConversationsList factory, IModelBase model) {
        return factory.getViewType((IConversationListEntry) model);
    }
}
