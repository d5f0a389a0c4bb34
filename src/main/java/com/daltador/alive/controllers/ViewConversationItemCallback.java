/*
 * Gives a no-op implementation of IViewConversationItemCallback: every method, from opening a chat
 * to the menu dialog calls, has an empty body. An instance can be passed wherever this callback is
 * required but no reaction is wanted.
 */
package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.IViewConversationItemCallback;

public class ViewConversationItemCallback implements IViewConversationItemCallback {

    @Override
    public void onChatOpen(IUserProfileProxy chatProfile, int position) {

    }

    @Override
    public void onActionMenu(EMenuAction action, IConversationModel chatData) {

    }

    @Override
    public void onPreviewProfile(IUserProfileProxy chatProfile) {

    }

    @Override
    public void openNewChats() {

    }

    @Override
    public void openTrashChats() {

    }

    @Override
    public void showMenuDialog(View view) {

    }

    @Override
    public void cancelMenuDialog() {

    }
}
