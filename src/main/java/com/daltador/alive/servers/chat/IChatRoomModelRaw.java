/*
 * Basic chat room contract. It covers the two dialogue members, the top and bottom messages, room
 * ids, languages as a list and as a map, message-number bounds, and bookkeeping of message UUIDs
 * and outgoing message ids. addMessageUUID returns a boolean, while containsMessageUUID and
 * containsOutMessage only query.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.chat.servers.IChatMessage;

import java.util.List;
import java.util.Map;

public interface IChatRoomModelRaw {
    IDialogueMember myProfile();

    IDialogueMember friendProfile();

    void setTopMessage(MessageModel messageModel);

    void setBottomMessage(MessageModel messageModel);

    MessageModel getTopMessage();

    MessageModel getBottomMessage();

    String getChatId();

    int getChatRoomId();

    List<String> getLanguages();

    Map<String, String> getLanguagesMap();

    String getMyTranslateLanguage();

    String getTranslateLanguage();

    int getChatType();

    boolean addMessageUUID(MessageModel messageModel);

    void addOutgoingMessageGuid(String messageId);

    boolean containsMessageUUID(MessageModel messageModel);

    int getLastMessageNumber();

    int getStartMessageNumber();

    boolean containsOutMessage(MessageModel messageModel);

    boolean isRemovedOrBannedUser(String userId);

    void stopSendAsset(IChatMessage chatMessage);

    int getUsersCount();
}
