package com.daltador.chat.interfaces.provider;

import android.util.SparseArray;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.IChatMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * интерфейс контракта для обработки сообщений чата с локальным хранилищем
 */
public interface IAppProviderMessages {

    /* DELETE */

    void delete(Collection<Integer> ids) throws DBaseException;

    void delete(int id) throws DBaseException;

    /* INSERT */

    <T extends EntryChatMessage> void insert(Iterable<T> messages) throws DBaseException;

    /* UPDATE */

    <T extends IChatMessage> void update(Collection<T> messages) throws DBaseException;

    /* SELECT */

    /**
     * Обьедненный списко GUID и записи
     */
    Map<String, EntryChatMessage> getFilterByGuid(int chatId, int senderId);

    /**
     * Обьединенный список id и записи
     */
    SparseArray<EntryChatMessage> getFilterByMessageId(int chatId, int senderId);

    /**
     * Найти сообщения которые не отправились на сервер
     */
    List<EntryChatMessage> getNotSent();

    /**
     * Looks a message up inside chat id by its server message id.
     */
    EntryChatMessage getByMessageId(int id, int messageId);

    /**
     * Looks a message up inside chat id by its sequence number.
     */
    EntryChatMessage getByMessageNumber(int id, int messageNumber);

    IChatMessage getById(int messageId);
}
