/*
 * Group cell variant that keeps the shared group layout, name and badge handling and adds nothing
 * of its own. applyCustomData ignores the model and a click does nothing, so no callback is
 * invoked. loadControls only defers to the parent.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.servers.chat.chat_container.IConversationListEntryGroup;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryConversationItem;

public class ViewControllerChatCellGroupLive extends ViewControllerChatListCellGroup {
    //region Constructor
    public ViewControllerChatCellGroupLive(final ViewGroup viewGroup, final int resourceId, final ViewFactoryConversationItem factory) {
        super(viewGroup, resourceId, factory);
    }
    //endregion

    //region Overrides
    @Override
    public void loadControls(final View view) {
        super.loadControls(view);
    }
    //endregion

    @Override
    protected void applyCustomData(final IConversationListEntryGroup model) {

    }

    @Override
    protected void onClicked() {

    }
}
