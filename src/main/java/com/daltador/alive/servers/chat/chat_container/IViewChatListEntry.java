package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.ui.view_controller.ISupportImageView;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.InvalidateCallback;

/**
 * A chat list row that can be redrawn and can show an image.
 */
public interface IViewChatListEntry extends IViewControllerBase<IConversationListEntry>, InvalidateCallback, ISupportImageView {
    /**
     * True only for rows that can be cast to IViewConversationListEntry.
     */
    boolean isConversation();
}
