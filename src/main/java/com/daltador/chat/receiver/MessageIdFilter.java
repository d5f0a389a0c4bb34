/*
 * Answers whether a message or decorator id is already stored for a chat. On the first query for
 * each kind it loads the ids from the read message id onward and keeps them for the life of the
 * instance.
 */
package com.daltador.chat.receiver;

import android.util.SparseArray;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppEnvironment;

public class MessageIdFilter
{
    private final int _chatId;
    private final int _messageId; // id сообщения, начиная с которого строится фильтр

    private SparseArray<EntryChatMessage> _filterMessages = null;
    private SparseArray<MessageDecorator> _filterDecorators = null;

    private final IAppEnvironment _environment;

    /**
     * Shared filter whose checks always return false without touching its null environment, so
     * callers can use it when no lookup is needed.
     */
    public static final MessageIdFilter EMPTY = new MessageIdFilter(0, 0, null)
    {
        @Override
        public boolean containsDecorator(int messageId)
        {
            return false;
        }

        @Override
        public boolean containsMessage(int messageId)
        {
            return false;
        }
    };

    public MessageIdFilter(int chatId, int readMessageId, IAppEnvironment environment)
    {
        _environment = environment;
        _chatId = chatId;
        _messageId = readMessageId;
    }

    private IAppEnvironment getEnvironment()
    {
        return _environment;
    }

    public boolean containsDecorator(int messageId)
    {
        if (_filterDecorators == null)
        {
            _filterDecorators = getEnvironment().dataProviders().decorators().getFilterByMessageId(_chatId, _messageId);
        }
        // The provider must return a non-null SparseArray; an id mapped to null counts as absent.
        return _filterDecorators.get(messageId) != null;
    }

    public boolean containsMessage(int messageId)
    {
        if (_filterMessages == null)
        {
            _filterMessages = getEnvironment().dataProviders().messages().getFilterByMessageId(_chatId, _messageId);
        }
        return _filterMessages.get(messageId) != null;
    }

}
