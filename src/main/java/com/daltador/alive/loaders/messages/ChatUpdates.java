/*
 * Holds the result of one chat update pass: an optional refreshed chat room, the load direction,
 * messages loaded in order as view items or as raw models, and updated messages keyed by guid. The
 * loader fills either the view-item collections or the raw ones, and readers query them
 * afterwards.
 */
package com.daltador.alive.loaders.messages;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.ChatRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatUpdates {

    private ELoadDirection _direction;

    public ChatRoom getChatRoom() {
        return _chatRoom;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        _chatRoom = chatRoom;
    }

    private ChatRoom _chatRoom;

    public Map<String, IChatItem> getUpdatedMessages() {
        return _updatedMessages;
    }

    public void setUpdatedMessages(Map<String, IChatItem> updatedMessages) {
        _updatedMessages = updatedMessages;
    }

    /**
     * Starts empty rather than null, so a reader gets an empty map when no update was requested.
     */
    private Map<String, IChatItem> _updatedMessages = new HashMap<>();
    private List<IChatItem> _items = new ArrayList<>();

    private Map<String, MessageModel> _updatedMessagesRaw = new HashMap<>();
    private List<MessageModel> _itemsRaw = new ArrayList<>();

    public Map<String, MessageModel> getUpdatedMessagesRaw() {
        return _updatedMessagesRaw;
    }

    public void setUpdatedMessagesRaw(Map<String, MessageModel> updatedMessagesRaw) {
        _updatedMessagesRaw = updatedMessagesRaw;
    }

    /**
     * The stored numbers are never read back; only whether any were added is exposed, through
     * withNewMessages.
     */
    private final List<Integer> _newMessageNumbers = new ArrayList<>();

    public List<IChatItem> getItems() {
        return _items;
    }

    public List<MessageModel> getItemsRaw(){
        return _itemsRaw;
    }

    public ChatUpdates() {}

    public ELoadDirection getDirection() {
        return _direction;
    }

    public void setDirection(ELoadDirection direction) {
        _direction = direction;
    }

    /**
     * Returns the first item in list order that is a real message with an id above lastViewId, or
     * null if there is none. For example, ids 5, 7, 9 with lastViewId 6 give the item with id 7.
     */
    public IChatItem getFirstNewMessage(int lastViewId) {
        List<IChatItem> items = getItems();
        if (items == null || items.isEmpty()) return null;

        for (IChatItem item : items) {
            if(item.isMessage() && item.getMessageId() > lastViewId) return item;
        }

        return null;
    }

    public void addItem(IChatItem item) {
        getItems().add(item);
    }

    public void addItemRaw(MessageModel item) {
        _itemsRaw.add(item);
    }

    /**
     * Checks only the view-item list, so items added through addItemRaw do not count.
     */
    public boolean hasNewMessages(){
        return (_items != null && !_items.isEmpty());
    }

    public boolean withNewMessages() {
        return !_newMessageNumbers.isEmpty();
    }

    public void addNewMessagesNumber(int lastMessageNumber) {
        _newMessageNumbers.add(lastMessageNumber);
    }
}
