/*
 * Stores one batch of server records for a room. Event records, ids in msgLess and records whose
 * sender has no profile are dropped; the rest become decorators or messages. Messages get their
 * hide rules applied, are keyed by message id, and are saved sorted by date before decorators are
 * inserted. insertDecorators looks for its targets in that map before the database. Messages
 * changed by decorators are then updated, and non-service messages from other users go to the
 * pieces handler unless the room is ignored.
 */
package com.daltador.chat.receiver;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.polling_api.ChatCore;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LazyMessageReceiver extends AbstractMessageReceiver
{
    public LazyMessageReceiver(ChatCore core)
    {
        super(core);
    }

    /**
     * msgLess must be non-null. A null room, or null or empty messages, makes the call do nothing.
     */
    public void receive(ChatRoom room, Map<String, IAppProfile> mapProfile, List<JMessage> messages, String accountUID, Set<Integer> msgLess) throws DBaseException
    {
        if (room == null || messages == null || messages.size() == 0)
        {
            return;
        }

        List<MessageDecorator> decorators = new ArrayList<>();
        List<IChatMessage> toNotify = new ArrayList<>();
        Map<Integer, EntryChatMessage> messagesById = new HashMap<>();

        EntryChatMessage messageImp;
        IAppProfile profile;
        List<EntryChatMessage> toMerge;

        for (JMessage msg : messages)
        {
            if (typeEvent().in(msg.getType()) || msgLess.contains(msg.getId()))
            {
                continue;
            }

            // Profiles are keyed by sender UID; the profile's local id becomes the userId of the
            // stored entity.
            profile = mapProfile.get(msg.getUserId());
            if (profile == null)
            {
                continue;
            }

            if (typeDecorator().in(msg.getType()))
            {
                decorators.add(createDecorator(room, profile.getId(), msg, accountUID));
            }
            else
            {
                messageImp = createMessage(room, profile.getId(), msg, accountUID);
                // Применяем модификаторы к сообщению, если установлены такие настройки
                fillAppliedModifiers(messageImp, msg);

                // When a message id appears twice in one batch, the later record replaces the
                // earlier one, so only that one is stored and decorators see only it.
                messagesById.put(messageImp.getMessageId(), messageImp);

                if (!messageImp.isService() && !profile.getUserID().equals(accountUID))
                {
                    toNotify.add(messageImp);
                }

                // A partial message gets a nanoTime stamp and waits in the core's queue; a later
                // subtype 8 decorator clears the flag and zeroes the stamp.
                if (messageImp.isPartial())
                {
                    messageImp.getDataModel(false).setTimestamp(System.nanoTime());
                    getCore().getMessageQueue().addWaitingMessage(messageImp);
                }
            }
        }

        // Сохраним сообщения в базе данных
        if (!messagesById.isEmpty())
        {
            toMerge = new ArrayList<>(messagesById.values());
            Collections.sort(toMerge, IChatMessage.COMPARATOR_DATE);
            getDataProvider().messages().insert(toMerge);
        }

        // Сохраним декораторы в базе данных
        if (decorators.size() > 0)
        {
            List<IChatMessage> toUpdate = insertDecorators(decorators, messagesById);

            if (toUpdate.size() > 0)
            {
                getDataProvider().messages().update(toUpdate);
            }
        }

        // обрабатываем новые сообщения

        if (toNotify.size() > 0 && !room.isIgnore())
        {
            getCore().getEnvironment().pieces().receive(room, toNotify, mapProfile);
        }
    }
}
