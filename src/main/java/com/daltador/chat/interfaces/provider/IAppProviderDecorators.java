package com.daltador.chat.interfaces.provider;

import android.util.SparseArray;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.servers.IChatMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface IAppProviderDecorators {
    /**
     * Обьедненный списко GUID и записи
     */
    Map<String, MessageDecorator> getFilterByGuid(int chatId, int senderId);

    /**
     * Обьединенный список id и записи
     */
    SparseArray<MessageDecorator> getFilterByMessageId(int chatId, int senderId);

    /**
     * Найти сообщения которые не отправились на сервер
     */
    List<MessageDecorator> getNotSent();

    /**
     * Найти сообщение по id.
     */
    IChatMessage getById(int messageId);

    /* DELETE */

    void delete(Collection<Integer> ids) throws DBaseException;

    void delete(int id) throws DBaseException;

    /* INSERT */
    <T extends MessageDecorator> void insert(Iterable<T> messages) throws DBaseException;

    /* UPDATE */
    <T extends MessageDecorator> void update(Collection<T> messages) throws DBaseException;

}
