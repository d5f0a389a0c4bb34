/*
 * Factory for chat item controllers, all typed on IChatItem. It also exposes the account
 * environment, the chat room and the HudRootView canvas, and builds an actions menu view for one
 * message in a given Context.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.View;

import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFactoryChatItem extends IViewFactoryBase<IViewControllerBase<IChatItem>, IChatItem> {
    IHPAccountEnvironment getEnvironment();

    View createActionsMenu(Context context, final ModelMessageBase message);

    IChatRoomModel getChat();

    HudRootView getCanvas();
}
