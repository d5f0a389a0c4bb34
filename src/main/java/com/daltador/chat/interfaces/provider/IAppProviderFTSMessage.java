/*
 * Storage contract that removes FTS message records either for a list of chat ids or for one
 * message id.
 */
package com.daltador.chat.interfaces.provider;

import com.daltador.alive.common.exceptions.DBaseException;

import java.util.List;

public interface IAppProviderFTSMessage {
    void deleteByChatId(List<Integer> id) throws DBaseException;

    void deleteByMessageId(int id) throws DBaseException;
}
