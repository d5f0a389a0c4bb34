/*
 * Callbacks a chat item view uses to reach its host. They cover menu actions (overloaded for a
 * message, a wallet preview and a chat room), opening previews and deep links, and showing or
 * cancelling the menu dialog. They also give access to the keyboard holder, the item view factory
 * and the current chat room.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.View;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.wallet.ModelPreviewWallet;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view_controller.EMenuAction;

public interface IChatItemCallback {
    void onAcceptPictures(IModelMessageImage modelMessage);
    void onPreviewProfile(ModelMessageBase messageBase);

    IKeyboardHolder getKeyboardContext();

    IViewFactoryChatItem viewFactory();

	void onActionMenu(EMenuAction action, ModelMessageBase message);

    void showMenuDialog(View view);

    void cancelMenuDialog();

    void onOpenDeepLink(String text);

    void onActionMenu(EMenuAction action, ModelPreviewWallet modelWallet);

    void onActionMenu(EMenuAction action, IChatRoomModel modelChatItem);

    void onPreviewMedia(IGalleryImage image);

    IChatRoomModel getChatRoom();
}
