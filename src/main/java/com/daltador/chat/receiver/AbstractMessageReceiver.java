/*
 * Shared base for the chat receivers. It turns server JMessage records into local EntryChatMessage
 * or MessageDecorator entities, hides messages according to visibility styles and modifier bits,
 * and lets decorators change the messages they point at. In LazyMessageReceiver the order is:
 * create each entity, apply modifiers to messages, store the messages, then call insertDecorators.
 * insertDecorators returns the messages it changed, and the caller saves them. All storage goes
 * through the data providers of the ChatCore environment.
 */
package com.daltador.chat.receiver;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.interfaces.provider.IAppProviderChat;
import com.daltador.chat.interfaces.provider.IAppProviderDecorators;
import com.daltador.chat.interfaces.provider.IAppProviderFTSMessage;
import com.daltador.chat.interfaces.provider.IAppProviderMessages;
import com.daltador.chat.polling_api.ChatCore;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class AbstractMessageReceiver
{
    /**
     * Every provider lookup and type lookup below goes through this core's environment.
     */
    private final ChatCore _chatCore;

    AbstractMessageReceiver(ChatCore core)
    {
        _chatCore = core;
    }

    protected ChatCore getCore()
    {
        return _chatCore;
    }

    protected IAppDataProviders getDataProvider()
    {
        return getCore().getEnvironment().dataProviders();
    }

    /**
     * Uses the server GUID when it is present; for a null or empty GUID, BuilderMessage builds the
     * key from the message's chat id.
     */
    protected static String getUUID(JMessage msg)
    {
        return StringHelper.isEmpty(msg.getGUID()) ? BuilderMessage.getUUID(msg.getChatId()) : msg.getGUID();
    }

    /**
     * The room supplies both the local chat id and the chat UID. MessageUID is always a fresh
     * local UUID, separate from the GUID key. State is 1 when the sender UID matches accountUID
     * ignoring case, and 3 otherwise; entity.getUserId() must be non-null because equalsIgnoreCase
     * is called on it.
     */
    static EntryChatMessage createMessage(ChatRoom room, int userId, JMessage entity, String accountUID)
    {
        EntryChatMessage msg = new EntryChatMessage(getUUID(entity));

        msg.setChatId(room.getId());
        msg.setUserId(userId);

        msg.setMessageId(entity.getId());
        msg.setMessageNumber(entity.getVisibleId());
        msg.setText(entity.getText());
        msg.setData(entity.getData());
        msg.setDateString(entity.getTime());
        msg.setType(entity.getType());
        msg.setType2(entity.getType2());
        msg.setType3(entity.getType3());

        msg.setRoleId(entity.getRoleId());

        msg.setChatUID(room.getChatId());
        msg.setUserUID(entity.getUserId());
        msg.setMessageUID(BuilderMessage.getLocalUUID());
        msg.setState(entity.getUserId().equalsIgnoreCase(accountUID) ? 1 : 3);

        return msg;
    }

    /**
     * Same mapping with different field roles: type3 becomes the parent id, which is the message
     * number later passed to getByMessageId; text becomes the name; type2 becomes the subtype that
     * insertDecorators switches on.
     */
    static MessageDecorator createDecorator(ChatRoom room, int userId, JMessage entity, String accountUID)
    {
        MessageDecorator dec = new MessageDecorator(getUUID(entity));

        dec.setChatId(room.getId());
        dec.setUserId(userId);

        dec.setDecorId(entity.getId());
        dec.setParentId(entity.getType3());

        dec.setMessageNumber(entity.getVisibleId());
        dec.setName(entity.getText());
        dec.setData(entity.getData());
        dec.setDateString(entity.getTime());
        dec.setType(entity.getType());
        dec.setSubType(entity.getType2());

        dec.setUserUID(entity.getUserId());
        dec.setChatUID(room.getChatId());
        dec.setMessageUID(BuilderMessage.getLocalUUID());
        dec.setState(entity.getUserId().equalsIgnoreCase(accountUID) ? 1 : 3);

        return dec;
    }

    /**
     * The sort mutates the caller's list. Every decorator is inserted, including those that change
     * no message. Only subtypes 8 and 4 touch messages, and the messages they change are returned
     * rather than saved here.
     */
    List<IChatMessage> insertDecorators(final List<MessageDecorator> _decorators, Map<Integer, EntryChatMessage> mapMessages) throws DBaseException
    {
        // обрабатываем декораторы в отсортированном порядке по дате создания
        Collections.sort(_decorators, IChatMessage.COMPARATOR_DATE);

        List<IChatMessage> toUpdate = new ArrayList<>();

        for (MessageDecorator dec : _decorators)
        {
            if (dec.getSubType() == 8 || dec.getSubType() == 4)
            {
                EntryChatMessage cache = updateMessageByDecorator(dec, mapMessages);
                if (cache != null)
                {
                    toUpdate.add(cache);
                }
            }
        }

        getDataProvider().decorators().insert(_decorators);

        return toUpdate;
    }

    // обновляем сообщение если к сообщению/пользователю был применен декоратор
    private EntryChatMessage updateMessageByDecorator(MessageDecorator dec, Map<Integer, EntryChatMessage> mapMessages)
    {
        // A message from the same batch is changed through the same object the caller holds;
        // otherwise the stored message with that number is loaded.
        EntryChatMessage msg = mapMessages.get(dec.getParentId());
        if (msg == null)
        {
            msg = getDataProvider().messages().getByMessageId(dec.getChatId(), dec.getParentId());
        }

        // A missing target, or one without a positive id, yields null, so nothing is queued for
        // update.
        if (msg != null && msg.getId() > 0)
        {
            if (dec.getSubType() == 8)
            {
                msg = updateMessagePartial(msg);
            }
            else if (dec.getSubType() == 4)
            {
                msg = updateMessageModifier(dec, msg);
            }
        }
        else
        {
            msg = null;
        }
        return msg;
    }

    // Применяем модификатор к конкретному сообщению (удаляем сообщение) если установлена такая настройка
    private EntryChatMessage updateMessageModifier(MessageDecorator dec, EntryChatMessage message)
    {
        // Acts only on a visible message whose decorator data has the delete-state-user flag set
        // to 1; null tells the caller there is nothing to save.
        if (message.getHidden() == 0 && dec.getDataModel(false).getDeleteStateUser() == 1)
            {
            // Compared by local profile id: the decorator's user is the message author.
            if (message.getUserId() == dec.getUserId())
            {
                // удаление сообщений для всех
                message.setHidden(1);
                return message;
            }
            else if (getCore().getEnvironment().getAccount().getUserID().compareTo(dec.getUserUID()) == 0)
            {
                // удаление сообщений для себя
                message.setHidden(1);
                return message;
            }
        }
        return null;
    }

    // Применяем модификатор к конкретному сообщению (помечаем сообщение как полное) если установлена такая настройка
    private EntryChatMessage updateMessagePartial(EntryChatMessage message)
    {
        // Clears only the PARTIAL bit and keeps the other type bits. Zeroing the timestamp undoes
        // the System.nanoTime() stamp that LazyMessageReceiver sets on partial messages.
        message.setType(message.getType() & ~MessageType.PARTIAL);
        message.getDataModel(false).setTimestamp(0);
        return message;
    }

    // Применяем модификаторы к сообщению, если установлены такие настройки
    void fillAppliedModifiers(EntryChatMessage msg, JMessage msgJson)
    {
        // Each step here only sets hidden to 1 and never clears it. The data-model style is
        // checked before the server modifier bits. getUserUID() must be non-null because equals is
        // called on it.
        if (msg.getHidden() == 0)
        {
            // Сообщение текущего пользователя
            boolean ignoreByNick = msg.getUserUID().equals(getCore().getEnvironment().getAccount().getUserID());

            // Применение стиля видимости к сообщению
            int style = msg.getDataModel(false).getVisibleStyle();
            // && binds tighter than ||, so style 3 hides every message, style 1 hides other users'
            // messages, and style 2 hides the current user's own messages. For example, style 1 on
            // the account's own message leaves it visible.
            if (style == 3 ||
                    (style == 1) && !ignoreByNick ||
                    (style == 2) && ignoreByNick)
            {
                msg.setHidden(1);
            }

            // Применение модификатора
            if (msg.getHidden() == 0)
            {
                // Bit 2 wins over bit 1: mods 3 hides the message whoever wrote it, while mods 1
                // hides it only when it is not the current user's own.
                int mods = msgJson.getAppliedModifiers();
                if (mods != 0)
                {
                    // 2 - удаление сообщения у всех
                    // 1 - удаление для отдельного ника
                    if ((mods & 2) == 2)
                    {
                        msg.setHidden(1);
                    }
                    else if ((mods & 1) == 1)
                    {
                        if (!ignoreByNick)
                        {
                            msg.setHidden(1);
                        }
                    }
                }
            }
        }

        if (msg.getHidden() == 0)
        {
            int mods = msgJson.getAppliedModifiers();
            if (mods != 0)
            {
                // 2 - удаление сообщения у всех
                // 1 - удаление для отдельного ника
                if ((mods & 2) == 2)
                {
                    msg.setHidden(1);
                }
                else if ((mods & 1) == 1)
                {
                    if (msg.getUserUID().compareTo(getCore().getEnvironment().getAccount().getUserID()) != 0)
                    {
                        msg.setHidden(1);
                    }
                }
            }
        }
    }

    /**
     * These accessors do not cache; each call goes back through the environment.
     */
    IAppProviderChat providerChat()
    {
        return getDataProvider().chatRoom();
    }

    IAppProviderDecorators providerDecorator()
    {
        return getDataProvider().decorators();
    }

    IAppProviderMessages providerMessage()
    {
        return getDataProvider().messages();
    }

    IAppProviderFTSMessage providerFtsMessage()
    {
        return getDataProvider().ftsMessage();
    }

    /**
     * Used with in() on raw type values, to skip event records and to route decorators.
     */
    MessageType typeEvent()
    {
        return getCore().TypeEvent;
    }

    MessageType typeDecorator()
    {
        return getCore().TypeDecorator;
    }
}
