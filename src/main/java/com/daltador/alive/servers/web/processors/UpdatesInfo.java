/*
 * Collects the messages and decorators of one update batch for a ChatRoom, then moves that room's
 * read and view markers. add() fills separate maps keyed by message id and tracks the highest id
 * of each kind. It also gathers partial messages and the ids of non-service messages and decorator
 * parents, while remove() and isRemoved() keep lazily created id sets per kind. updateChat() reads
 * the highest ids and the message stored under the highest message id, so it gives a full result
 * only after the adds.
 */
package com.daltador.alive.servers.web.processors;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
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

    /**
     * Bit flags that updateChat combines with OR, so a result of 3 means both the read and the
     * view markers were advanced.
     */
    public static final int UPDATE_NONE = 0;
    public static final int UPDATE_READ = 1;
    public static final int UPDATE_VIEW = 2;

    protected static final MessageType TYPE_DECORATOR = new MessageType(MessageType.DECORATOR);
    private static final MessageType TYPE_PARTIAL = new MessageType(MessageType.PARTIAL);

    private final Map<Integer, EntryChatMessage> _messages = new HashMap<>();
    private final Set<Integer> _messagesIds = new HashSet<>();
    private final Map<Integer, MessageDecorator> _decorators = new HashMap<>();

    /**
     * Both start at -1, and updateChat requires a maximum above 0, so an empty batch, or one whose
     * only id is 0, marks nothing.
     */
    private int _maxMessage = -1;
    private int _maxDecorator = -1;

    private final ChatRoom _chatRoom;

    public UpdatesInfo(ChatRoom chatRoom) {
        _chatRoom = chatRoom;
    }

    /**
     * Records the id in the decorator or the message removed-set, chosen by the decorator flag,
     * and creates that set on first use; _messages and _decorators keep their entries.
     */
    public void remove(int messageId, int type) {
        if (TYPE_DECORATOR.in(type)) {
            if (_removedDecorators == null) _removedDecorators = new HashSet<>();
            _removedDecorators.add(messageId);
        } else {
            if (_removedMessages == null) _removedMessages = new HashSet<>();
            _removedMessages.add(messageId);
        }
    }

    public boolean isRemoved(int messageId, int type) {
        boolean isDecorator = TYPE_DECORATOR.in(type);
        if (isDecorator) {
            if (_removedDecorators != null && _removedDecorators.contains(messageId))
                return true;
        } else {
            if (_removedMessages != null && _removedMessages.contains(messageId))
                return true;
        }
        return false;
    }

    private Set<Integer> _removedDecorators;
    private Set<Integer> _removedMessages;

    /**
     * A decorator whose id is already stored replaces the earlier one, and its parent id joins the
     * set that getMessageIds reports.
     */
    public void add(MessageDecorator decorator) {
        _decorators.put(decorator.getMessageId(), decorator);
        _messagesIds.add(decorator.getParentId());
        if (_maxDecorator < decorator.getMessageId())
            _maxDecorator = decorator.getMessageId();
    }

    private List<IChatMessage> _partial;

    public void add(EntryChatMessage message) {
        _messages.put(message.getMessageId(), message);
        if (_maxMessage < message.getMessageId())
            _maxMessage = message.getMessageId();
        // Partial messages are also listed separately; the list exists only after the first one
        // arrives, which is what hasPartialMessages tests, and re-adding the same message appends
        // it again.
        if (TYPE_PARTIAL.in(message.getType())) {
            if (_partial == null) {
                _partial = new ArrayList<>();
            }
            _partial.add(message);
        }
        // Service messages are stored but kept out of getMessageIds.
        if (!message.isService()) {
            _messagesIds.add(message.getMessageId());
        }
    }

    public boolean contains(IChatMessage message) {
        return TYPE_DECORATOR.in(message.getType()) ? _decorators.containsKey(message.getMessageId()) : _messages.containsKey(message.getMessageId());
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

    /**
     * Null when no partial message was added.
     */
    public List<IChatMessage> getPartialMessages() {
        return _partial;
    }

    public ChatRoom getChatRoom() {
        return _chatRoom;
    }

    public String getChatRoomId() {
        return getChatRoom().getChatId();
    }

    /**
     * Example: highest message id 10 and highest decorator id 12 give maxId 12. If message 10 is
     * not an ignored service message, the view and read ids both become 12, the result is 3, and
     * message 10's number and date become the last seen values. Otherwise only the read id moves
     * and the result is 1.
     */
    public int updateChat() {
        int maxId = Math.max(_maxMessage, _maxDecorator);
        int result = UpdatesInfo.UPDATE_NONE;
        EntryChatMessage entryChatMessage;
        if (maxId > 0) {
            if (!isLastMessageServiceIgnoredView()) {
                _chatRoom.setLastViewId(maxId);
                result = result | UpdatesInfo.UPDATE_VIEW | UpdatesInfo.UPDATE_READ;
            } else {
                result = result | UpdatesInfo.UPDATE_READ;
            }
            _chatRoom.setLastReadId(maxId);

            if (_maxMessage > 0) {
                entryChatMessage = _messages.get(_maxMessage);
                if (entryChatMessage != null) {
                    if ((result & UpdatesInfo.UPDATE_VIEW) == UpdatesInfo.UPDATE_VIEW) {
                        _chatRoom.setLastSeenMessageNumber(entryChatMessage.getMessageNumber());
                        _chatRoom.setLastSeenMessageTime(entryChatMessage.getDateString());
                    }
                }
            }
        }
        return result;
    }

    /**
     * True only when the highest-id message has the service flag and its (type2, type3) pair is in
     * the table; for example, type2 2 with type3 1 or 2 matches, while type2 1 with type3 2 does
     * not.
     */
    private boolean isLastMessageServiceIgnoredView(){
        if (_maxMessage > 0) {
            EntryChatMessage entryChatMessage = _messages.get(_maxMessage);
            if (entryChatMessage != null) {
                MessageType type = new MessageType(entryChatMessage.getType());
                if(type.contains(MessageType.SERVICE)) {
                    Set<Integer> localOffIds = MESSAGE_SERVICE_IGNORED_VIEW.get(entryChatMessage.getType2());
                    if (localOffIds != null && localOffIds.contains(entryChatMessage.getType3()))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Keyed by a service message's type2, and each value is the set of type3 values that leave the
     * view marker unchanged; the static block below fills it once.
     */
    private static final Map<Integer, Set<Integer>> MESSAGE_SERVICE_IGNORED_VIEW = new HashMap<>();

    static {
        Set<Integer> localgroup = new HashSet<>();
        localgroup.add(1);
        MESSAGE_SERVICE_IGNORED_VIEW.put(1, localgroup);
        localgroup = new HashSet<>();
        localgroup.add(1);
        localgroup.add(2);
        MESSAGE_SERVICE_IGNORED_VIEW.put(2, localgroup);
        localgroup = new HashSet<>();
        localgroup.add(1);
        MESSAGE_SERVICE_IGNORED_VIEW.put(3, localgroup);
    }

    public boolean isGame() {
        return getChatRoom().getType() == 4;
    }


    /**
     * Fresh list holding all messages first, then all decorators, each group in hash-map order.
     */
    public List<IChatMessage> getAllEntries() {
        List<IChatMessage> result = new ArrayList<IChatMessage>();
        if (_messages.size() > 0)
            result.addAll(_messages.values());
        if (_decorators.size() > 0)
            result.addAll(_decorators.values());
        return result;
    }

    /**
     * Returns a copy of the id set, in no defined order.
     */
    public ArrayList<Integer> getMessageIds() {
        return new ArrayList<>(_messagesIds);
    }

}
