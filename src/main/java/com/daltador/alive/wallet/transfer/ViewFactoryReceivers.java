/*
 * Builds row views for the receiver list. Every view type gets a checkable receiver row with the
 * same layout and the shared selection callback, and the view type is read from the entry itself.
 */
package com.daltador.alive.wallet.transfer;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IViewConversationListEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

public class ViewFactoryReceivers implements IViewFactoryBase<IViewConversationListEntry, IConversationListEntry> {

    private final ViewControllerReceiverItemCheckable.IViewControllerReceiverItemCheckableCallback _callback;

    public ViewFactoryReceivers(ViewControllerReceiverItemCheckable.IViewControllerReceiverItemCheckableCallback callback) {
        _callback = callback;
    }

    @Override
    public IViewConversationListEntry create(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same controller class and layout.
        return new ViewControllerReceiverItemCheckable(parent, R.layout.layout_item_oreder_receiver,
                _callback);
    }

    @Override
    public int getViewType(IConversationListEntry iChatEntry) {
        // For a ModelReceiver, this returns the wrapped conversation's view type.
        return iChatEntry.getViewType();
    }
}
