/*
 * Fetches new messages for a batch of chat rooms and hands each room's messages to a
 * LazyMessageReceiver. The requested rooms are indexed by chat id, then each room in the server
 * response is matched against that index and against local storage. Matched rooms pass their
 * members and the requested room's message filter to the receiver. The result is true only when
 * the response is non-null, has a body and has error 0, even if no room matched; a missing token,
 * a bad response or an exception gives false.
 */
package com.daltador.chat.polling_api;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.receiver.LazyMessageReceiver;
import com.daltador.chat.response.ResponseChatUpdateStream;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.JEChatRoom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Метод получения новых сообщений из чатов. Рассчитан на множественное использование.
 */
public class ApiMethodChatFetchMessages extends ChatApiMethod<ChatApiPollingClient, Boolean, List<JEChatRoom>> {

    /**
     * Holds the list given to setArgs, which the getArgs override returns, so the instance can be
     * reused with new rooms.
     */
    private List<JEChatRoom> _args;

    public ApiMethodChatFetchMessages(ChatApiPollingClient api) {
        super("fetchMessages", api);
    }

    @Override
    public List<JEChatRoom> getArgs() {
        return _args;
    }

    public void setArgs(List<JEChatRoom> args) {
        _args = args;
    }

    @Override
    protected Boolean execute(List<JEChatRoom> args) {

        boolean result = false;

        // 0. проверяем токен
        final String token = getApiClient().getToken();
        // An empty token returns false before any request is sent.
        if (StringHelper.isEmpty(token)) {
            return false;
        }

        // 1. индексируем запрошенные чаты
        Map<String, JEChatRoom> chats = new HashMap<>();
        // args must be non-null, because this loop runs before the try block and a null list
        // throws to the caller. A repeated chat id keeps the last entry.
        for (JEChatRoom j : args) {
            chats.put(j.getChatId(), j);
        }

        try {

            // 2. спрашиваем на стороне сервера
            ResponseChatUpdateStream s = getEnvironment().requests().chatFetchMessages(
                    token
                    , args
            );

            // A response without a body or with a non-zero error leaves result false.
            if (s != null
                    && s.hasBody()
                    && s.getError() == 0) {

                // 3. приемка данных
                LazyMessageReceiver r = new LazyMessageReceiver(getCore());
                // The account user id and providers are read once and shared by every room in the
                // loop.
                String appUserID = getEnvironment().getAccount().getUserID();
                IAppDataProviders dataProviders = getEnvironment().dataProviders();
                JEChatRoom jRoom;
                JEChatRoom messageFilter;
                ChatRoom room;

                for (int i = 0, count = s.getChatRooms().size(); i < count; i++) {
                    jRoom = s.getChatRooms().get(i);
                    // The requested room with the same chat id supplies the message filter used
                    // for this room.
                    messageFilter = chats.get(jRoom.getChatId());

                    // Rooms the server returns that were not requested are skipped.
                    if (messageFilter != null) {
                        // подгружаем локальные данные
                        room = dataProviders.chatRoom().getByChatId(jRoom.getChatId(), false);
                        // Rooms that are not stored locally are skipped silently.
                        if (room != null) {
                            r.receive(
                                    room
                                    , dataProviders.users().getMapByChat(room.getId())
                                    , jRoom.getMessages()
                                    , appUserID
                                    , messageFilter.getMessageFilter()
                            );
                        }
                    }
                }

                // Set only after the whole loop finishes, so an exception part-way through returns
                // false even if some rooms were already received.
                result = true;
            }

        } catch (Exception e) {
            // Exceptions from the request or the receiver are logged and not rethrown.
            LogWriter.e(e);
        }

        return result;
    }
}
