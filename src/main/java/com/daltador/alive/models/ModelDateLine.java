/*
 * Chat-list row that separates days, built from the first message of a day. The base separator
 * gets the message date with its time removed. This row keeps a full copy of the date to format
 * its label and a day-based UUID. Message ids and numbers are forwarded to the message model, so
 * the row sorts and matches next to its message.
 */
package com.daltador.alive.models;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.helpers.ChatTime;

import java.util.Date;

public class ModelDateLine extends ModelSeparator {

    private final MessageModel _messageModel;
    private final Date _dateTime;
    private final String _uuid;

    public ModelDateLine(IChatRoomModel chat, MessageModel messageModel) {
        // The separator's key is the day, not the exact time, so all messages of one day share one
        // separator key.
        super(chat, SeparatorType.DATE_LINE, ChatTime.removeTime(messageModel.getDate()));
        _messageModel = messageModel;
        // A copy, so later changes to the message's Date object do not change this label.
        _dateTime = new Date(messageModel.getDate().getTime());
        // The UUID comes from the message day, so rebuilding the row for the same day gives the
        // same id.
        _uuid = ChatTime.toDateSeparator(messageModel.getDate());
    }

    @Override
    public Common.EChatCellLayout getChatCellLayoutId() {
        return Common.EChatCellLayout.LINE_DATE;
    }

    @Override
    public int getMessageId() {
        return _messageModel.getMessageId();
    }

    @Override
    public int getCompositeId() {
        return _messageModel.getCompositeId();
    }

    @Override
    public String getRawDate() {
        return _messageModel.getRawItemTime();
    }

    @Override
    public int getMessageNumber() {
        return _messageModel.getMessageNumber();
    }

    @Override
    public boolean containsId(int compositeId) {
        return _messageModel.containsId(compositeId);
    }

    @Override
    public EAssetState getAssetState() {
        return EAssetState.NONE;
    }

    @Override
    public String getText() {
        return formatText();
    }

    /**
     * Rebuilt on every call instead of cached, so a row created yesterday no longer says "today"
     * after midnight. Other days read "<weekday>, <long date>" in the current app language.
     */
    private String formatText() {
        final Date now = new Date();
        final Date dateTime = _dateTime;
        final boolean isToday = ChatTime.isSameDay(dateTime, now);
        if (isToday) return ContextHelper.getString(R.string.date_today);
        else {
            final ChatTime uiInstance = ChatTime.getUiInstance();
            final String language = HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
            return String.format("%s, %s", uiInstance.getDay(dateTime, language), uiInstance.getLongDate(dateTime, language));
        }
    }

    @Override
    public String getUUID() {
        return _uuid;
    }

    @Override
    public boolean equals(Object o) {
        // Rows are equal when their message ids match, even if the dates differ.
        return o != null && o instanceof ModelDateLine && ((ModelDateLine) o)._messageModel.getMessageId() == getMessageId();
    }

    @Override
    public void setMemento(IChatItem item) {

    }

}
