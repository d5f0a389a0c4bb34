/*
 * Callbacks from find-pal entries to their host: a menu action on a profile, a profile preview,
 * opening a chat at a position, and showing or cancelling the menu dialog.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.View;

import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.ui.view_controller.EMenuAction;

public interface IViewFindPallCallback {

    void onActionMenu(EMenuAction action, ModelFindProfile modelFindProfile);

    void onPreviewProfile(IUserProfileProxy accountProfile);

    void onChatOpen(IUserProfileProxy modelFindProfile, int position);

    void showMenuDialog(View view);

    void cancelMenuDialog();
}
