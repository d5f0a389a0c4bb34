/*
 * Collects a batch of chat messages, events, decorators and delayed decorators for one update,
 * creating each list only on its first add. The add methods return the parcel so calls can be
 * chained. The has methods report non-empty lists. The iterable accessors hand back the live
 * lists, or null for a kind that was never added.
 */
package com.daltador.chat.servers;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.List;

public class ChatParcel {
    private List<EntryChatMessage> _messages;
    private List<MessageDecorator> _decorators;
    private List<MessageDecorator> _delayedDecorators;
    private List<IChatMessage> _events;

    public ChatParcel addMessage(EntryChatMessage message) {
        if (_messages == null) {
            _messages = new ArrayList<EntryChatMessage>();
        }
        _messages.add(message);
        return this;
    }

    public ChatParcel addEvent(IChatMessage message) {
        if(_events == null) {
            _events = new ArrayList<IChatMessage>();
        }
        _events.add(message);
        return this;
    }

    public ChatParcel addDecorator(MessageDecorator md) {
        if (_decorators == null) {
            _decorators = new ArrayList<MessageDecorator>();
        }
        _decorators.add(md);
        return this;
    }

    public ChatParcel addDelayedDecorator(MessageDecorator md) {
        if (_delayedDecorators == null) {
            _delayedDecorators = new ArrayList<MessageDecorator>();
        }
        _delayedDecorators.add(md);
        return this;
    }

    public boolean hasMessages() {
        return _messages != null && !_messages.isEmpty();
    }

    public boolean hasDecorators() {
        return _decorators != null && !_decorators.isEmpty();
    }

    public boolean hasDelayedDecorators() {
        return _delayedDecorators != null && !_delayedDecorators.isEmpty();
    }

    public boolean hasEvents() {
        return _events != null && !_events.isEmpty();
    }

    /**
     * True when messages, decorators or delayed decorators are present; events alone do not count.
     */
    public boolean withMessages() {
        return hasMessages() || hasDecorators() | hasDelayedDecorators();
    }

    /**
     * Returns null when no message was added, so check hasMessages first.
     */
    public Iterable<EntryChatMessage> messages() {
        return _messages;
    }

    public Iterable<IChatMessage> events() {
        return _events;
    }

    public Iterable<MessageDecorator> decorators() {
        return _decorators;
    }

    public Iterable<MessageDecorator> delayedDecorators() {
        return _delayedDecorators;
    }

    /**
     * Returns a new list of the decorators whose hasAsset is false; call it only when
     * hasDecorators is true, because it walks the decorator list directly.
     */
    public Iterable<MessageDecorator> decoratorsWithoutAssets() {
        List<MessageDecorator> result = new ArrayList<MessageDecorator>();
        for(MessageDecorator md : _decorators) {
            if(!md.hasAsset()) {
                result.add(md);
            }
        }
        return result;
    }

    /**
     * Keeps the items not yet stored, meaning those with an id of zero or below; for ids 0, 5 and
     * -1 it returns the items with 0 and -1, in input order.
     */
    public <T extends IChatMessage> List<T> getForInsert(Iterable<T> collection ) {
        List<T> list = new ArrayList<T>();

        for (T m : collection) {
            if(m.getId() <= 0) {
                list.add(m);
            }
        }
        return list;
    }}
