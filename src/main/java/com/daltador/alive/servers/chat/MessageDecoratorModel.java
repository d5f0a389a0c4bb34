/*
 * Pairs a chat MessageDecorator with the MessageModel it belongs to and exposes the pair as a
 * last-seen item and a decorator model. The message id and message number come from the owning
 * message. The decorator id, item number, type, date and raw time come from the decorator. hasAck
 * asks the owning message whether an acknowledgement decorator is registered under this
 * decorator's id. The static predicates test the decorator's data for delete, delete-by-user,
 * audio and failed-upload states.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.models.IMessageDecoratorModel;
import com.daltador.chat.servers.ILastSeenItem;
import com.daltador.chat.servers.chat.MessageData;

import java.util.Date;

public class MessageDecoratorModel implements ILastSeenItem, IMessageDecoratorModel {
    /**
     * Each predicate reads data with force set to false, which getData passes on to the
     * decorator's getDataModel.
     */
    public static final Functions.IF1<Boolean, MessageDecoratorModel> PREDICATE_MODIFIER_DELETE = messageDecoratorModel -> messageDecoratorModel.getData(false).hasDeleteState();
    public static final Functions.IF1<Boolean, MessageDecoratorModel> PREDICATE_MODIFIER_DELETE_BY_USER = messageDecoratorModel -> messageDecoratorModel.getData(false).hasDeleteStateUser();
    public static final Functions.IF1<Boolean, MessageDecoratorModel> PREDICATE_MODIFIER_AUDIO = messageDecoratorModel -> messageDecoratorModel.getData(false).hasAudioState();
    public static final Functions.IF1<Boolean, MessageDecoratorModel> PREDICATE_MODIFIER_FAILED_UPLOAD = messageDecoratorModel -> messageDecoratorModel.getData(false).hasFailedUpload();

    private final MessageDecorator _decorator;
    private final MessageModel _messageModel;

    public MessageDecoratorModel(final MessageModel messageModel, final MessageDecorator decor) {
        _decorator = decor;
        _messageModel = messageModel;
    }

    public MessageDecorator getDecorator() {
        return _decorator;
    }

    public boolean hasAck() {
        return _messageModel.getDecoratorAck(_decorator.getDecorId()) != null;
    }

    /**
     * The force flag is passed unchanged to MessageDecorator.getDataModel.
     */
    public MessageData getData(boolean force) {
        return _decorator.getDataModel(force);
    }

    @Override
    public String getChatUID() {
        return getDecorator().getChatUID();
    }

    @Override
    public int getMessageId() {
        return _messageModel.getMessageId();
    }

    @Override
    public int getMessageNumber() {
        return _messageModel.getMessageNumber();
    }

    public int getType() {
        return _decorator.getSubType();
    }

    @Override
    public int getDecoratorId() {
        return _decorator.getDecorId();
    }
    /**
     * The item id is the decorator id, while getMessageId returns the owning message's id.
     */
    @Override
    public int getItemId() {
        return getDecoratorId();
    }

    /**
     * The item number is read from the decorator, whereas getMessageNumber reads the owning
     * message model.
     */
    @Override
    public int getItemNumber() {
        return _decorator.getMessageNumber();
    }

    @Override
    public String getRawItemTime() {
        return _decorator.getDateString();
    }

    public boolean isIncoming() {
        return _decorator.isIncoming();
    }

    public Date getDate() {
        return _decorator.getDate();
    }
}
