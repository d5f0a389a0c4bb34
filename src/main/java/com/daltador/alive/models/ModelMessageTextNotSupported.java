/*
 * Replaces a text message's content with a fixed bracketed notice and marks the message as not
 * supported; the notice is built once from resources and returned by both overridden
 * getMessageText overloads.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.IChatRoomModel;

public class ModelMessageTextNotSupported extends ModelMessageText {
    private CharSequence _text;

    public ModelMessageTextNotSupported(boolean isIncoming, IChatRoomModel chatRoomModel) {
        super(isIncoming, chatRoomModel);
    }

    @Override
    public CharSequence getMessageText() {
        return getMassage();
    }

    @Override
    public CharSequence getMessageText(int smileSize) {
        return getMassage();
    }

    private CharSequence getMassage() {
        if (_text == null) {
            // With a resource string S the result is "[S]"; it is kept in this class's own _text,
            // separate from the parent's cache.
            _text = String.format("[%s]", ContextHelper.getResources().getString(R.string.massage_cannot_be_displayed));
        }
        return _text;
    }

    @Override
    public boolean isNotSupported() {
        return true;
    }
}
