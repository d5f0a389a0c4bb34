/*
 * Matches server copies of messages and decorators with the local records they were saved under by
 * temp id. Records are sorted so that consecutive records of one chat reuse the loaded room and
 * duplicate filter. When a server id already exists locally, the temp copy is deleted; otherwise
 * the server data becomes its memento. Pending local items passed in as filters and not seen in
 * this run are flagged and added too. Each chat's UpdatesInfo is then saved and turned into one
 * ChatActivityEvent.
 */
package com.daltador.chat.receiver;

import android.util.SparseArray;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.polling_api.ChatCore;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OutMessageReceiver extends AbstractMessageReceiver
{
    public OutMessageReceiver(ChatCore core)
    {
        super(core);
    }

    /**
     * Orders by chat GUID, then by server id ascending, so the records of one chat are adjacent.
     */
    private final static Comparator<JMessage> MESSAGE_COMPARATOR = new Comparator<JMessage>()
    {
        @Override
        public int compare(JMessage o1, JMessage o2)
        {
            int cmp = o1.getChatId().compareTo(o2.getChatId());
            return (cmp == 0) ? o1.getId() - o2.getId() : cmp;
        }
    };

    /**
     * Sorts the caller's list in place. Any exception is logged and the events built so far are
     * returned; null or empty input gives an empty list.
     */
    public List<ChatActivityEvent> receive(List<JMessage> arrMessages, List<IChatMessage> filters)
    {
        if (arrMessages == null || arrMessages.size() == 0)
        {
            return new ArrayList<>();
        }

        List<ChatActivityEvent> result = new ArrayList<>();

        try
        {
            Collections.sort(arrMessages, MESSAGE_COMPARATOR);

            SparseArray<UpdatesInfo> mapUpdates = new SparseArray<>();
            MessageIdFilter msgFilter = MessageIdFilter.EMPTY;

            IChatMessage chatMsg;
            ChatRoom chat = null;

            List<EntryChatMessage> saveMessages = new ArrayList<>();

            // Проходимся по каждому полученному сообщению
            for (JMessage msg : arrMessages)
            {
                // Получим сообщение, которое было отправлено пользователем
                chatMsg = getMessageByTempId(msg.getTempId(), msg.getType());
                // Server records with no local record under their temp id are skipped.
                if (chatMsg == null)
                {
                    continue;
                }
                String chatGuid = getChatGlobalId(chatMsg, msg);

                // Получаем чат
                if  (chat == null || !chat.getChatId().equals(chatGuid))
                {
                    msgFilter = MessageIdFilter.EMPTY;

                    chat = providerChat().getByChatId(chatGuid, false);

                    if (msg.getId() <= chat.getLastReadId())
                    {
                        msgFilter = new MessageIdFilter(chat.getId(), msg.getId(), getEnvironment());
                    }
                }

                UpdatesInfo info = getUpdatesInfo(mapUpdates, chat);

                // Decorators and messages live in separate tables, so the type decides both the
                // duplicate check and the cast.
                if (typeDecorator().in(chatMsg.getType()))
                {
                    // декоратор
                    if (msgFilter.containsDecorator(msg.getId()))
                    {
                        providerDecorator().delete(chatMsg.getId());
                        info.remove(chatMsg.getId(), chatMsg.getType());
                    }
                    else
                    {
                        MessageDecorator decorator = (MessageDecorator)chatMsg;
                        chatMsg.setMemento(msg);
                        info.add(decorator);

                        // проверяем - поставлен ли декоратор для удаления сообщений
                        // и если да, то обновляем соответствующее сообщение для deleted-состояния
                        EntryChatMessage messageToUpdate = updateByDeleteDecorator(decorator);

                        if (messageToUpdate != null)
                        {
                            saveMessages.add(messageToUpdate);
                        }
                    }
                }
                else
                {
                    // сообщение
                    if (msgFilter.containsMessage(msg.getId()))
                    {
                        providerMessage().delete(chatMsg.getId());
                        // The full-text entry is removed together with the message.
                        providerFtsMessage().deleteByMessageId(chatMsg.getId());
                        info.remove(chatMsg.getId(), chatMsg.getType());
                    }
                    else
                    {
                        chatMsg.setMemento(msg);
                        info.add((EntryChatMessage)chatMsg);
                    }
                }
            }

            // Messages hidden by delete decorators are written in one batch, before the per-chat
            // updates.
            if (saveMessages.size() > 0)
            {
                providerMessage().update(saveMessages);
            }

            // filters must be non-null. The remaining items get state bit 4 and are saved with
            // their chat's updates; the chat is loaded by UID when no server record for it came
            // in.
            for (IChatMessage msg : filters)
            {
                if (typeEvent().in(msg.getType()))
                {
                    continue;
                }
                UpdatesInfo info = mapUpdates.get(msg.getChatId());

                // && binds tighter than ||, so an item is skipped if this run already holds it or
                // if state bit 1 is set.
                if (info != null && info.contains(msg) || (msg.getState() & 1) != 0)
                {
                    continue;
                }

                msg.addState(4);

                if (info == null)
                {
                    info = getUpdatesInfo(mapUpdates, providerChat().getByChatId(msg.getChatUID(), false));
                }

                if (typeDecorator().in(msg.getType()))
                {
                    info.add((MessageDecorator)msg);
                }
                else
                {
                    info.add((EntryChatMessage)msg);
                }
            }

            List<ChatRoom> updateChats = new ArrayList<>();
            UpdatesInfo info;

            // Each chat is saved on its own: an exception is logged and drops only that chat's
            // event, while the other chats still complete.
            for (int i = 0, ln = mapUpdates.size(); i < ln; i++)
            {
                info = mapUpdates.valueAt(i);
                try
                {
                    providerMessage().update(info.getMessages());
                    providerDecorator().update(info.getDecorators());

                    if (info.hasPartialMessages())
                    {
                        getCore().getAssetManager().merge(info.getPartialMessages());
                    }

                    // Only chats whose info reports a change get their memento saved, in one batch
                    // after the loop.
                    if (info.updateChat() != 0)
                    {
                        updateChats.add(info.getChatRoom());
                    }

                    result.add(info.toChatActivity());
                }
                catch (Exception ex)
                {
                    LogWriter.e("RECEIVE OUT MESSAGES", ex);
                }
            }

            if (updateChats.size() > 0)
            {
                providerChat().updateMemento(updateChats);
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
        return result;
    }

    // проверяем - поставлен ли декоратор для удаления сообщений
    // и если да, то обновляем соответствующее сообщение для deleted-состояния
    private EntryChatMessage updateByDeleteDecorator(MessageDecorator decorator)
    {
        // Only a subtype 4 decorator with delete-state-user 1 hides its target, found by parent
        // id. An already hidden target returns null, so it is not saved again.
        if (decorator.getSubType() == 4)
        {
            if (decorator.getDataModel(false).getDeleteStateUser() == 1)
            {
                EntryChatMessage message = providerMessage().getByMessageId(decorator.getChatId(), decorator.getParentId());
                if (message != null && message.getHidden() != 1)
                {
                    message.setHidden(1);
                    return message;
                }
            }
        }
        return null;
    }

    private IChatMessage getMessageByTempId(int tempId,int messageType)
    {
       // The type picks the decorator table or the message table to search for the temp id.
       return (typeDecorator().in(messageType))
                ? providerDecorator().getById(tempId)
                : providerMessage().getById(tempId);
    }

    private static String getChatGlobalId(IChatMessage chatMsg, JMessage msg)
    {
        // A non-empty server chat GUID is written onto the local record and used; otherwise the
        // record's own UID is used.
        if (!StringHelper.isEmpty(msg.getChatId()))
        {
            chatMsg.setChatUID(msg.getChatId());
        }
        return chatMsg.getChatUID();
    }

    private UpdatesInfo getUpdatesInfo(SparseArray<UpdatesInfo> mapUpdates, ChatRoom chat)
    {
        // One UpdatesInfo per local chat id, created on first use with the current account UID.
        UpdatesInfo info = mapUpdates.get(chat.getId());
        if (info == null)
        {
            info = new UpdatesInfo(getEnvironment().getAccount().getUserID(), chat);
            mapUpdates.put(chat.getId(), info);
        }
        return info;
    }

    private IAppEnvironment getEnvironment()
    {
        return getCore().getEnvironment();
    }
}
