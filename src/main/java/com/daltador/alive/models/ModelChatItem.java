/*
 * Base for chat list items bound to one chat room model, whose environment is passed to the
 * HPContext base. The view type is the ordinal of the item's cell layout, and translation, text
 * support and system style all default to false.
 */
package com.daltador.alive.models;

import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.servers.chat.IChatRoomModel;

public abstract class ModelChatItem extends HPContext implements IChatItem {
    private static final long NO_ID = -1;
    private final IChatRoomModel _chatController;
    private long _entryId = NO_ID;

    ModelChatItem(IChatRoomModel chatRoomComponent) {
        super(chatRoomComponent.getEnvironment());
        _chatController = chatRoomComponent;
    }

    public IChatRoomModel getChat() {
        return _chatController;
    }

    @Override
    public int getViewType() {
        return getChatCellLayoutId().ordinal();
    }

    /**
     * The stable id is fetched from the chat on first use and cached; -1 marks "not fetched", so a
     * returned -1 would be requested again on the next call.
     */
    @Override
    public long getEntryId() {
        if (_entryId == NO_ID) {
            _entryId = getChat().getStableId(this);
        }

        return _entryId;
    }

    @Override
    public boolean isSupportTranslation() {
        return false;
    }

    public boolean isSupportText() {
        return false;
    }

    @Override
    public boolean isSystemStyleMessage() {
        return false;
    }
}
