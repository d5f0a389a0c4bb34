/*
 * A list row that marks where new messages begin, tied to an anchor chat item. The separator takes
 * its date from the anchor. Message id, composite id, raw date, message number and id lookups all
 * delegate to the anchor, so the row sits and matches alongside it; only the UUID differs.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.IChatRoomModel;

public class ModelNewMessagesLine extends ModelSeparator {
    private int _position;
    private final IChatItem _item;
    private final String _uuid;

    public ModelNewMessagesLine(IChatRoomModel chatRoomModel, IChatItem anchor) {
        super(chatRoomModel, SeparatorType.NEW_MESSAGES, anchor.getDate());
        _item = anchor;
        // Prefixing the anchor's UUID keeps this row's id distinct from the anchor's while still
        // deriving it from the anchor.
        _uuid = "new_messages_" + _item.getUUID();
    }

    public int getPosition() {
        return _position;
    }

    public void setPosition(int position) {
        _position = position;
    }

    @Override
    public Common.EChatCellLayout getChatCellLayoutId() {
        return Common.EChatCellLayout.LINE_NEW_MESSAGES;
    }

    @Override
    public String getText() {
        return ContextHelper.getString(R.string.new_messages);
    }

    @Override
    public int getMessageId() {
        return _item.getMessageId();
    }

    @Override
    public void setMemento(IChatItem memento) {
    }

    @Override
    public int getCompositeId() {
        return _item.getCompositeId();
    }

    @Override
    public String getRawDate() {
        return _item.getRawDate();
    }

    @Override
    public int getMessageNumber() {
        return _item.getMessageNumber();
    }

    @Override
    public boolean containsId(int messageID) {
        return _item.containsId(messageID);
    }

    @Override
    public EAssetState getAssetState() {
        return EAssetState.NONE;
    }

    public IChatItem getItem() {
        return _item;
    }

    @Override
    public String getUUID() {
        return _uuid;
    }
}
