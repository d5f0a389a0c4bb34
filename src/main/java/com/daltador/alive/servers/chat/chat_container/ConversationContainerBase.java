package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.IChatRoom;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all chat rooms shared with one friend, keyed by chat id. The free chat is the common chat
 * with the latest activity, the game chat is the room of type GAME. Subclasses build the list
 * entries from these rooms and drop what they derived on reset.
 */
public abstract class ConversationContainerBase implements IConversationContext {
    private final IHPAccountEnvironment _environment;
    private final IPublicProfile _friendProfile;
    private final Map<String, IChatRoom> _chats = new LinkedHashMap<>();
    private IChatRoom _freeChat;
    private IChatRoom _gameChat;
    private boolean _prepared;

    ConversationContainerBase(final IHPAccountEnvironment accountEnvironment, final IPublicProfile friendProfile) {
        _environment = accountEnvironment;
        _friendProfile = friendProfile;
    }

    /**
     * Called after a room was added or removed, once the derived state was reset.
     */
    protected abstract void onChanged();

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    IPublicProfile getFriendProfile() {
        return _friendProfile;
    }

    /**
     * A room with an id already held replaces the old one.
     */
    void put(IChatRoom chatRoom) {
        synchronized (_chats) {
            _chats.put(chatRoom.getChatId(), chatRoom);
        }
        reset();
        onChanged();
    }

    void remove(String chatId) {
        synchronized (_chats) {
            _chats.remove(chatId);
        }
        reset();
        onChanged();
    }

    /**
     * Drops the picked free and game chats, so they are picked again on the next read.
     */
    void reset() {
        synchronized (_chats) {
            _freeChat = null;
            _gameChat = null;
            _prepared = false;
        }
    }

    List<IChatRoom> toChatsList() {
        synchronized (_chats) {
            return new ArrayList<>(_chats.values());
        }
    }

    /**
     * The time of the last message, or the creation date of a room without messages. A room
     * without any date counts as the oldest.
     */
    Date getLastActivity(IChatRoom chat) {
        String time = chat.getLastMessageTime();
        if (StringHelper.isEmpty(time))
            time = chat.getDate();
        if (StringHelper.isEmpty(time))
            return new Date(0);
        try {
            return ChatTime.toDate(time);
        } catch (Exception ex) {
            LogWriter.e(ex);
            return new Date(0);
        }
    }

    private void prepare() {
        if (_prepared)
            return;
        IChatRoom freeChat = null;
        Date freeDate = null;
        IChatRoom gameChat = null;
        for (IChatRoom chat : _chats.values()) {
            if (ChatType.isCommonChat(chat.getType())) {
                Date activity = getLastActivity(chat);
                if (freeDate == null || freeDate.before(activity)) {
                    freeChat = chat;
                    freeDate = activity;
                }
            } else if (chat.getType() == ChatType.GAME && gameChat == null) {
                gameChat = chat;
            }
        }
        _freeChat = freeChat;
        _gameChat = gameChat;
        _prepared = true;
    }

    @Override
    public IChatRoom freeChat() {
        synchronized (_chats) {
            prepare();
            return _freeChat;
        }
    }

    @Override
    public IChatRoom gameChat() {
        synchronized (_chats) {
            prepare();
            return _gameChat;
        }
    }

    /**
     * Approve actions set the relation bits on every room with the friend, so the free chat's
     * state stands for the conversation; without one the game chat's is used.
     */
    @Override
    public int getLocalState() {
        IChatRoom chat = freeChat();
        if (chat == null)
            chat = gameChat();
        return chat == null ? 0 : chat.getLocalState();
    }

    @Override
    public boolean isEmpty() {
        synchronized (_chats) {
            return _chats.isEmpty();
        }
    }
}
