/*
 * Working model of an open chat room. It holds the ChatRoom, the participating profiles and the
 * parent, the top and bottom messages currently loaded, and the start and last message numbers. It
 * sends messages built either from a MessageProducer with a model or from a MessageDecorator, and
 * it sends events with or without feedback data. It also keeps track of message UUIDs and outgoing
 * message GUIDs.
 */
package com.daltador.chat.servers;

import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.models.IMessageModel;
import com.daltador.chat.servers.chat.MessageProducer;

public interface IChatRoomModelRaw
{
    public IAppProfile getFriendUser();

    public IAppProfile getParent();

    public int getUsersCount();

    public boolean containsMessageUUID(final IMessageModel message);

    public boolean addMessageUUID(final IMessageModel message);

    public boolean checkProfiles();

    public String getChatId();

    public ChatRoom getChatRoom();

    public IMessageModel getBottomMessage();

    public void setBottomMessage(final IMessageModel message);

    public IMessageModel getTopMessage();

    public void setTopMessage(final IMessageModel message);

    public void setChatRoom(final ChatRoom room);

    public void setParent(final IAppProfile user);

    public int getLastMessageNumber();

    public int getStartMessageNumber();

    public void sendEventNormal(int eventType);

    public void sendEventFeedback(final int eventType, final int data);

    /**
     * Both send overloads return the resulting IChatMessage, so callers keep hold of the message
     * they sent.
     */
    public IChatMessage send(final MessageProducer producer, final IMessageModel model);

    public boolean containsOutMessage(final IMessageModel model);

    public void addUser(IAppProfile profile);

    public void stopSendAsset(final IChatMessage message);

    public void addOutgoingMessageGuid(final String guid);

    public IChatMessage initMessage(final IChatMessage message);

    public IChatMessage send(MessageDecorator messageDecorator);
}
