/*
 * Collects one batch of chat updates for a single room and uses it to move that room's read and
 * view markers. Regular messages and decorators are kept in separate maps keyed by id, and
 * removals go into matching id sets; the decorator bit of the type picks which side is used. Each
 * add tracks the highest id of its kind. It also records partial messages in a list and passes ids
 * to the activity event built in the constructor. After the batch is filled, updateChat pushes the
 * room's read and view markers forward from those maxima, and toChatActivity returns the event the
 * adds filled.
 */
package com.daltador.chat.receiver;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdatesInfo {
    public static final int UPDATE_NONE = 0;
    public static final int UPDATE_READ = 1;
    public static final int UPDATE_VIEW = 2;
    protected static final MessageType TYPE_DECORATOR = new MessageType(MessageType.DECORATOR);
    private static final MessageType TYPE_PARTIAL = new MessageType(MessageType.PARTIAL);
    /**
     * Keyed by a service message's second type value; each set lists the third type values for
     * which that message must not move the view marker. It is filled once in the static block and
     * only read afterwards.
     */
    private static final Map<Integer, Set<Integer>> MESSAGE_SERVICE_IGNORED_VIEW = new HashMap<>();
    private final Map<Integer, EntryChatMessage> _messages = new HashMap<>();
    private final Map<Integer, MessageDecorator> _decorators = new HashMap<>();
    /**
     * Created on the first removal of its kind; isRemoved treats a null set as empty.
     */
    private Set<Integer> _removedMessages;
    private Set<Integer> _removedDecorators;
    /**
     * Stays null until the first partial message arrives, which is the state hasPartialMessages
     * tests.
     */
    private List<IChatMessage> _partial;
    /**
     * -1 means nothing of this kind was added; updateChat does nothing unless the larger of the
     * two maxima is above zero.
     */
    private int _maxMessage = -1;
    private int _maxDecorator = -1;
    private final ChatRoom _chatRoom;
    private ChatActivityEvent _activityEvent;

    static {
        // determine which messages should be ignored as last seen
        {
            // Second types 1 and 3 ignore third type 1 only; second type 2 ignores third types 1
            // and 2.
            Set<Integer> s1 = new HashSet<>();
            s1.add(1);
            MESSAGE_SERVICE_IGNORED_VIEW.put(1, s1);
            Set<Integer> s2 = new HashSet<>();
            s2.add(1);
            s2.add(2);
            MESSAGE_SERVICE_IGNORED_VIEW.put(2, s2);
            Set<Integer> s3 = new HashSet<>();
            s3.add(1);
            MESSAGE_SERVICE_IGNORED_VIEW.put(3, s3);
        }
    }

    UpdatesInfo(String userId, ChatRoom chatRoom) {
        _chatRoom = chatRoom;
        _activityEvent = new ChatActivityEvent(userId, chatRoom);
    }

    /**
     * Only the id is recorded; anything already stored in the maps under that id stays. Because
     * decorators and messages use separate sets, the same number can count as removed for one kind
     * and not the other.
     */
    public void remove(int messageId, int type) {
        if (TYPE_DECORATOR.in(type)) {
            if (_removedDecorators == null) {
                _removedDecorators = new HashSet<>();
            }
            _removedDecorators.add(messageId);
        } else {
            if (_removedMessages == null) {
                _removedMessages = new HashSet<>();
            }
            _removedMessages.add(messageId);
        }
    }

    public boolean isRemoved(int messageId, int type) {
        if (TYPE_DECORATOR.in(type)) {
            return _removedDecorators != null && _removedDecorators.contains(messageId);
        }
        return _removedMessages != null && _removedMessages.contains(messageId);
    }

    /**
     * A decorator with an id already present replaces the stored one. The activity event gets the
     * parent message id, not the decorator's own id.
     */
    public void add(MessageDecorator decorator) {
        _decorators.put(decorator.getMessageId(), decorator);
        _activityEvent.addOutMessageReceiving(decorator.getParentId());

        if (_maxDecorator < decorator.getMessageId()) {
            _maxDecorator = decorator.getMessageId();
        }
    }

    /**
     * A repeated id replaces the stored message, but a repeated partial message is appended to the
     * partial list again. Service messages are stored and counted toward the maximum but are not
     * reported to the activity event.
     */
    public void add(EntryChatMessage message) {
        _messages.put(message.getMessageId(), message);
        if (_maxMessage < message.getMessageId()) {
            _maxMessage = message.getMessageId();
        }
        if (TYPE_PARTIAL.in(message.getType())) {
            if (_partial == null) {
                _partial = new ArrayList<>();
            }
            _partial.add(message);
        }
        if (!message.isService()) {
            _activityEvent.addOutMessageReceiving(message.getMessageId());
        }
    }

    /**
     * Uses the map for the kind given by the decorator bit, so a message and a decorator sharing
     * an id do not match each other.
     */
    public boolean contains(IChatMessage message) {
        if (TYPE_DECORATOR.in(message.getType())) {
            return _decorators.containsKey(message.getMessageId());
        }
        return _messages.containsKey(message.getMessageId());
    }

    public Collection<EntryChatMessage> getMessages() {
        return _messages.values();
    }

    public Collection<MessageDecorator> getDecorators() {
        return _decorators.values();
    }

    public boolean hasPartialMessages() {
        return _partial != null;
    }

    public List<IChatMessage> getPartialMessages() {
        return _partial;
    }

    public ChatRoom getChatRoom() {
        return _chatRoom;
    }

    /**
     * Returns a bit mask: UPDATE_NONE when no id above zero arrived, UPDATE_READ alone when the
     * newest message is an ignored service message or the view marker would not advance,
     * otherwise UPDATE_READ | UPDATE_VIEW.
     */
    public int updateChat() {
        int type = UPDATE_NONE;
        // Example: messages up to 120 and decorators up to 125 give 125; with a view id of 110 and
        // no ignored service message last, the view id becomes 125 and the result is 3, while a
        // view id of 130 would give 1.
        int maxId = Math.max(_maxMessage, _maxDecorator);
        if (maxId > 0) {
            if (!isLastMessageServiceIgnoredView() && maxId > _chatRoom.getLastViewId()) {
                _chatRoom.setLastViewId(maxId);
                type = UPDATE_READ | UPDATE_VIEW;
            } else {
                type = UPDATE_READ;
            }
            // The read marker advances whenever a newer id arrived, even if the view marker is
            // held back.
            if (maxId > _chatRoom.getLastReadId()) {
                _chatRoom.setLastReadId(maxId);
            }
            // Last-seen number and time come from the highest-id regular message and are set only
            // when this call moved the view marker.
            if (_maxMessage > 0) {
                EntryChatMessage message = _messages.get(_maxMessage);
                if (message != null && (type & UPDATE_VIEW) == UPDATE_VIEW) {
                    _chatRoom.setLastSeenMessageNumber(message.getMessageNumber());
                    _chatRoom.setLastSeenMessageTime(message.getDateString());
                }
            }
        }
        return type;
    }

    /**
     * True only when the highest-id regular message is a service message whose second and third
     * type values form a pair listed in the ignore table; an unlisted second type gives false.
     */
    private boolean isLastMessageServiceIgnoredView() {
        if (_maxMessage > 0) {
            EntryChatMessage message = _messages.get(_maxMessage);
            if (message != null && new MessageType(message.getType()).contains(MessageType.SERVICE)) {
                Set<Integer> set = MESSAGE_SERVICE_IGNORED_VIEW.get(message.getType2());
                if (set != null && set.contains(message.getType3())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isGame() {
        return getChatRoom().getType() == 4;
    }

    public boolean isLesson() {
        return getChatRoom().getType() == 7;
    }

    /**
     * Builds a new list, messages first and then decorators, each in the maps' own iteration
     * order.
     */
    public List<IChatMessage> getAllEntries() {
        List<IChatMessage> all = new ArrayList<>();
        if (_messages.size() > 0) {
            all.addAll(_messages.values());
        }
        if (_decorators.size() > 0) {
            all.addAll(_decorators.values());
        }
        return all;
    }

    /**
     * Returns the same event instance that the add calls filled, so later adds still change it.
     */
    public ChatActivityEvent toChatActivity() {
        return _activityEvent;
    }
}
