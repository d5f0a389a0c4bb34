/*
 * Asks the server to create a chat for the given users, checks the returned room, then stores it
 * locally and returns its string chat id. execute runs a numbered sequence: check the token,
 * require at least two users, collect their global ids, send the create request, then compare the
 * server's room type with the type from getChatType. If a local room with that chat id already
 * exists, its memento is refreshed; otherwise createChatEntry inserts the room, then its user
 * links, then the members' states. Every failure, including any exception, ends in EMPTY_ID.
 */
package com.daltador.chat.polling_api;

import android.text.TextUtils;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.entities.ChatUserLink;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.processors.ActionChatUpdate;
import com.daltador.chat.processors.ActionChatUpdateV2;
import com.daltador.chat.response.ResponseCreateChatRoom;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JUserState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * метод для создания чата
 */
public class ApiMethodChatCreate extends ChatApiMethod<ChatApiPollingClient, String, ChatArgs> {

    /**
     * EMPTY_ID is null, so callers must null-check the result rather than compare it with an empty
     * string.
     */
    public static final String EMPTY_ID = null;

    public ApiMethodChatCreate(ChatApiPollingClient api) {
        super("createChat", api);
    }

    @Override
    protected String execute(ChatArgs args) {

        try {

            // 0. проверка токена
            final String token = getApiClient().getToken();
            if (TextUtils.isEmpty(token)) {
                // The method pauses 200 ms before giving up on a missing token; an interrupt
                // during the sleep falls into the catch below and still returns EMPTY_ID.
                Thread.sleep(200);
                return EMPTY_ID;
            }

            // 1. проверка пользователей
            if (args.Users.size() < 2) {
                // A single user, or none, aborts before any server call.
                return EMPTY_ID;
            }

            // 2. синхронизируем тип чата с учетом МИРРОРов
            List<String> userIds = getUserIds(args.Users);

            // 3. спрашиваем на стороне сервера создание чата
            ResponseCreateChatRoom chatCreate = getEnvironment()
                    .requests()
                    .chatChatCreateRoom(
                            token
                            , args
                            , userIds
                    );

            // A null response or any non-zero error code counts as a failed creation.
            if (chatCreate == null
                    || chatCreate.getError() != 0) {
                return EMPTY_ID;
            }

            // 4. Запрашиваем созданный чат
            JEChatRoom jCreate = chatCreate.getChatRoom();

            // 5. проверка
            if (jCreate == null ||  jCreate.getType() != getChatType(getEnvironment(), userIds, args.Type)) {
                // The returned type must equal the expected one; for example, if args.Type is 0
                // and one user is a mirror, the expected type is 1, so a server room of type 0 is
                // rejected.
                return EMPTY_ID;
            }

            // 6. сохранить
            ChatRoom room = getChatRoom(jCreate.getChatId());
            // A room already stored under this chat id keeps its local record and only gets the
            // new memento persisted; no links or states are rewritten on this path.
            if (room != null) {
                room.setMemento(jCreate);
                getEnvironment().dataProviders().chatRoom().updateMemento(room);
            } else {
                room = createChatEntry(jCreate, args.Parent, args.Users);
            }

            // room can be null here only when createChatEntry got a null JEChatRoom.
            return room != null? room.getChatId() : EMPTY_ID;

        } catch (Exception e) {
            LogWriter.e(e);
        }

        return EMPTY_ID;
    }

    /**
     * Keeps input order and duplicates, for example [a, b, a] becomes three ids.
     */
    private static <T extends IAppProfile> List<String> getUserIds(List<T> users) {
        List<String> userIds = new ArrayList<>();
        for (T user : users) {
            userIds.add(user.getUserID());
        }
        return userIds;
    }

    /**
     * Forces type 1 as soon as any user is a mirror and otherwise returns the passed type
     * unchanged; for example, type 3 with users [x, y] where y is a mirror gives 1.
     */
    private static int getChatType(IAppEnvironment environment, List<String> userIds, int type) {
        for (String userId : userIds) {
            if (environment.isMirror(userId)) {
                type = 1;
                break;
            }
        }
        return type;
    }

    private ChatRoom getChatRoom(String guid) {
        ChatRoom chat = null;
        // Passes false for includeUsers, so only the room record is loaded.
        chat = getEnvironment().dataProviders().chatRoom().getByChatId(guid, false);
        return chat;
    }

    /**
     * создает и сохраняет запись чата вместе с участниками и их статусами
     */
    private ChatRoom createChatEntry(JEChatRoom jCreate, IAppProfile parent, List<IAppProfile> members) throws JSONException, DBaseException {

        // This guard lets the caller report EMPTY_ID without building a room.
        if (jCreate == null) {
            return null;
        }

        String chatGuid = jCreate.getChatId();

        ChatRoom room = new ChatRoom();
        // The parent must be non-null; a null parent throws here, and execute catches it and
        // returns EMPTY_ID.
        room.setParentId(parent.getId());
        room.setChatId(chatGuid);
        room.setDate(jCreate.getDate());
        room.setType(jCreate.getType());
        room.setTypeArg(jCreate.getType2());
        room.setVersion(jCreate.getVersion());
        // The chat language comes from the app language in its localeEn form, and the same value
        // is passed to the link builder below.
        room.setLanguage(getEnvironment().getAppLanguge().localeEn());
        room.setMemento(jCreate);

        // сохраняет корневой чат базы
        getEnvironment().dataProviders().chatRoom().insert(room);

        // обработка статусов
        Map<String , JUserState> states = ActionChatUpdate.parseUserStates(jCreate);

        // Links are built only after the room has been inserted, using the parsed states and the
        // members' profiles.
        List<ChatUserLink> links = ActionChatUpdateV2.getLinks(
                        room
                        , jCreate
                        , members
                        , states
                        , getEnvironment().getAppLanguge().localeEn()
        );
        // сохранить линки
        getEnvironment().dataProviders().chatRoom().insertLinks(links);

        // A null or empty state map skips the state pass, so no user states are saved.
        if (states != null && states.size() > 0) {
            String userID = getEnvironment().getAccount().getUserID();
            // Each member with a state gets that state stamped with their global id, the room's id
            // and their own id before the states are saved together.
            for (IAppProfile model : members) {
                JUserState userState = states.get(model.getUserID());
                if (userState != null) {
                    userState.setUserGlobalId(model.getUserID());
                    userState.setChatId(room.getId());
                    userState.setUserId(model.getId());
                    int approved = userState.getApproved();
                    // Only the account's own user triggers changeChatState, and only when approved
                    // is not 1; the room and that approved value are passed along with true.
                    if (approved != 1 && model.getUserID().equals(userID)) {
                        getCore().changeChatState(room, approved, true);
                    }
                }
            }

            // сохранить информацию про пользователя
            getEnvironment().dataProviders().chatRoom().updateUserState(states.values());
        }

        return room;
    }

}
