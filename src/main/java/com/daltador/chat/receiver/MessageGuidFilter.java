/*
 * Lazily caches, for one chat from a starting message id, the stored messages and decorators keyed
 * by GUID, plus a set of their message ids. A receiver uses it to ask whether a server record is
 * already stored. Each side is loaded from the database on its first query and never reloaded, so
 * later inserts are not seen by the same instance.
 */
package com.daltador.chat.receiver;

import android.util.SparseIntArray;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.interfaces.provider.IAppProviderDecorators;
import com.daltador.chat.interfaces.provider.IAppProviderMessages;

import java.util.Map;

class MessageGuidFilter
{
    private final int _chatId;
    private final int _startMessageId;
    private IAppEnvironment _environment;

    private Map<String, EntryChatMessage> _filterMessages = null;
    private SparseIntArray _filterMessagesId = null;
    private Map<String, MessageDecorator> _filterDecorators = null;
    private SparseIntArray _filterDecoratorId = null;

    /**
     * These fields are static and every constructor reassigns them, so all instances use the
     * providers of the most recently built filter.
     */
    private static IAppProviderDecorators PROVIDER_DECORATOR;
    private static IAppProviderMessages PROVIDER_MESSAGE;

    MessageGuidFilter(int chatId, int firstMessageId, IAppEnvironment environment)
    {
        _chatId = chatId;
        _startMessageId = firstMessageId;
        _environment = environment;
        PROVIDER_DECORATOR = getProviders().decorators();
        PROVIDER_MESSAGE = getProviders().messages();
    }

    protected IAppEnvironment getEnvironment()
    {
        return _environment;
    }

    protected IAppDataProviders getProviders()
    {
        return getEnvironment().dataProviders();
    }

    boolean containsDecoratorId(int decorId)
    {
        prepareDecoratorFilter();
        // SparseIntArray.get returns 0 for absent keys and every stored value is 1, so > 0 means
        // present. The id set stays null when the chat has no matching decorators.
        return _filterDecoratorId != null && _filterDecoratorId.get(decorId) > 0;
    }

    public MessageDecorator getDecoratorByGuid(String guid)
    {
        // A null or empty GUID returns null without loading anything.
        if (StringHelper.isEmpty(guid))
        {
            return null;
        }

        prepareDecoratorFilter();
        return _filterDecorators.get(guid);
    }

    private void prepareDecoratorFilter()
    {
        // A non-null map, even an empty one, marks this side as loaded; the provider must not
        // return null, since size() is called on the result.
        if (_filterDecorators == null)
        {
            _filterDecorators = PROVIDER_DECORATOR.getFilterByGuid(_chatId, _startMessageId);
            if (_filterDecorators.size() > 0)
            {
                _filterDecoratorId = new SparseIntArray();

                for (MessageDecorator msg : _filterDecorators.values())
                {
                    // Keyed by the decorator's message id, the same value that containsDecoratorId
                    // is asked about.
                    _filterDecoratorId.put(msg.getMessageId(), 1);
                }
            }
        }
    }

    private void prepareMessageFilter()
    {
        if (_filterMessages == null)
        {
            _filterMessages = PROVIDER_MESSAGE.getFilterByGuid(_chatId, _startMessageId);

            if (_filterMessages.size() > 0)
            {
                _filterMessagesId = new SparseIntArray();

                for (EntryChatMessage msg : _filterMessages.values())
                {
                    _filterMessagesId.put(msg.getMessageId(), 1);
                }
            }
        }
    }

    public boolean containsMessageId(int messageId)
    {
        prepareMessageFilter();
        return _filterMessagesId != null && _filterMessagesId.get(messageId) > 0;
    }

    public EntryChatMessage getMessageByGuid(String guid)
    {
        if (StringHelper.isEmpty(guid))
        {
            return null;
        }

        prepareMessageFilter();
        return _filterMessages.get(guid);
    }
}
