/*
 * Adds calls to show and cancel a menu dialog, run a menu action on a conversation, and open the
 * new or trash chat lists.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;

import com.daltador.alive.servers.chat.chat_container.IConversationModel;

public interface IViewConversationItemCallback extends IViewConversationBaseCallback {
    void showMenuDialog(final View view);
    void cancelMenuDialog();

    void onActionMenu(final EMenuAction action, final IConversationModel model);

    void openNewChats();

    void openTrashChats();
}
