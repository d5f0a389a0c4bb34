/*
 * Storage contract for chat rooms, grouped into update, delete, insert and select calls, and
 * covering the users linked to each room, their states and the relations between chats. Write
 * calls declare DBaseException, while select calls declare no checked exception.
 * ApiMethodChatCreate uses it in a fixed order for a new chat: insert the room, then insertLinks,
 * then updateUserState.
 */
package com.daltador.chat.interfaces.provider;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.entities.ChatUserLink;
import com.daltador.chat.entities.IUserState;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JRelation;

import java.util.Collection;
import java.util.List;

public interface IAppProviderChat {
    /* UPDATE */

    void updateState(IChatRoom chatRoom) throws DBaseException;

    /**
     * Bulk variant of the single-room updateState above.
     */
    void updateState(Collection<IChatRoom> chatRooms) throws DBaseException;

    void updateMemento(ChatRoom chatRoom) throws DBaseException;

    /**
     * Bulk form of updateMemento, which ApiMethodChatCreate calls for one room after setting a
     * fresh JEChatRoom as its memento.
     */
    void updateMemento(Collection<ChatRoom> chatRooms) throws DBaseException;

    <T extends ChatUserLink> void insertLinks(List<T> links) throws DBaseException;

    <T extends IUserState> void updateUserState(Collection<T> userStates) throws DBaseException;

    /* DELETE */
    void delete(Collection<Integer> ids) throws DBaseException;

    /**
     * Removes user links by int id, separately from delete, which takes room ids.
     */
    void deleteLinks(Collection<Integer> ids) throws DBaseException;

    /* INSERT */
    void insert(ChatRoom chat) throws DBaseException;

    /**
     * Inserts only the rooms that the supplied Functions.IF1 filter accepts.
     */
    void insert(Collection<ChatRoom> chats, Functions.IF1<Boolean, ChatRoom> filter)
            throws DBaseException;

    /* SELECT */

    ChatRoom getByChatId(String chatId, boolean includeUsers);

    /**
     * Looks up by int id, whereas getByChatId takes the string chat id that the server returns.
     */
    ChatRoom getById(int chatId);

    /**
     * Lists the rooms that include the user with this global id.
     */
    List<ChatRoom> getByUser(String userGlobalId);

    /**
     * обработчик выборки для миграции чатов
     *
     * @param appEnv    - окружение
     * @param changedId - список ID, для которых выборка сделана
     * @return - список чатов
     */
    List<JEChatRoom> migrateMapByID(IAppEnvironment appEnv, List<String> changedId);

    /**
     * Stores a batch of JRelation records and can throw DBaseException like the other writes.
     */
    public void updateRelations(Collection<JRelation> relations) throws DBaseException;
}
