/*
 * Group cell for trashed chats that adds a count label to the shared group layout and opens the
 * trash list through the conversation item callback when tapped.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

public class ViewControllerChatCellGroupTrash extends ViewControllerChatListCellGroup {
    private ControlTextView _txtTrashChatsCount;

    //region Constructor
    public ViewControllerChatCellGroupTrash(final ViewGroup viewGroup, final int resourceId, final ViewFactoryConversationItem factory) {
        super(viewGroup, resourceId, factory);
    }
    //endregion

    //region Overrides
    @Override
    public void loadControls(final View view) {
        super.loadControls(view);
        // The base constructor calls loadControls before this constructor's body runs, so this
        // field must not get an initializer, which would reset it to null afterwards.
        _txtTrashChatsCount = (ControlTextView) view.findViewById(R.id.txtTrashChatsCount);
    }

    @Override
    protected void applyCustomData(final IConversationListEntryGroup model) {
        if (model == null) {
            return;
        }
        // A group of 5 entries shows "+5"; a null model leaves the label unchanged.
        _txtTrashChatsCount.setText(String.format("+%s", String.valueOf(model.size())));
    }

    /**
     * getCallback returns the callback the group base took from the factory, and the cast requires
     * it to implement IViewConversationItemCallback.
     */
    @Override
    protected void onClicked() {
        ((IViewConversationItemCallback)getCallback()).openTrashChats();
    }
    //endregion
}
