/*
 * Snapshot of a chat item's composite id, message number and raw date, exposed through
 * ILastSeenItem. The values are copied once in the constructor, so later changes to the source
 * item are not seen here.
 */
package com.daltador.alive.models;

import com.daltador.chat.servers.ILastSeenItem;

public class LastSeenItem implements ILastSeenItem {
    private int _id;
    private int _number;
    private String _rawTime;

    public LastSeenItem(IChatItem item) {
        _id = item.getCompositeId();
        _number = item.getMessageNumber();
        _rawTime = item.getRawDate();
    }

    @Override
    public int getItemId() {
        return _id;
    }

    @Override
    public int getItemNumber() {
        return _number;
    }

    @Override
    public String getRawItemTime() {
        return _rawTime;
    }
}
