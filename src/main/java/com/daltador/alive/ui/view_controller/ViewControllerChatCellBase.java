/*
 * Base class for chat list cell controllers, typed to conversation list entries and built either
 * around an existing view or by inflating a layout into a parent. isConversation returns false
 * here, so a subclass reports itself as a conversation only by overriding it.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;

public abstract class ViewControllerChatCellBase<T extends IConversationListEntry> extends ViewControllerBase<T> {
    public ViewControllerChatCellBase(final Context context, final View view) {
        super(context, view);
    }

    ViewControllerChatCellBase(final ViewGroup viewGroup, final int resourceId) {
        super(viewGroup, resourceId);
    }

    public boolean isConversation() {
        return false;
    }
}
