package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.ui.view_controller.ISupportImageView;
import com.daltador.alive.ui.view_controller.InvalidateCallback;

/**
 * A conversation row that also shows ongoing state, which is loaded separately.
 */
public interface IViewConversationListEntry extends IViewChatListEntry, InvalidateCallback, ISupportImageView {
    void applyOngoingState(IConversationModel model, ChatOngoingState ongoingState);

    /**
     * Clears the shown ongoing state while a fresh one is loading.
     */
    void resetOngoingState();
}
