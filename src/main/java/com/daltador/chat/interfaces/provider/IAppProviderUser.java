package com.daltador.chat.interfaces.provider;

import com.daltador.chat.interfaces.IAppProfile;

import java.util.List;
import java.util.Map;

public interface IAppProviderUser {

    /**
     * прикрепленный к чату пользователи
     *
     * @param dbChatId - идентификатор чата (дб)
     * @return список участников чата
     */
    List<IAppProfile> getByChats(List<Integer> dbChatId);

    /**
     * достать данные о пользователя по id
     *
     * @param userGlobalId - глобальный идентификатор пользователя
     * @return возврат данные о пользователе, если нет в хранилище то null
     */
    IAppProfile getByUserID(String userGlobalId);

    /**
     * Participants of one stored chat, keyed by global user id.
     */
    Map<String, IAppProfile> getMapByChat(int dbChatId);

    /**
     * @param userIDs - список глобальных идентификаторов пользователя
     * @return список пользователей
     */
    Map<String, IAppProfile> attach(List<String> userIDs);

}
