/*
 * Processes a batch of server chat records by splitting them into chats not yet stored locally and
 * stored ones. It resolves every referenced user profile, writes rooms, links, relations and user
 * states through the chat provider, and returns one ChatUpdate per handled chat. Users unknown
 * locally are collected during the scan and attached in one call before anything is saved. New
 * chats are then saved before existing ones. Afterwards, chats whose reset UUID changed are
 * deleted through the core and a force-restart flag is raised. Most provider write failures are
 * logged and swallowed, so processing continues.
 */
package com.daltador.chat.processors;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.entities.ChatUserLink;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.polling_api.ChatCore;
import com.daltador.chat.servers.ChatParams;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JRelation;
import com.daltador.chat.servers.JRelations;
import com.daltador.chat.servers.JUserState;
import com.daltador.chat.servers.UserContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionChatUpdateV2 extends ActionChatUpdate {
    /**
     * Stored chats' local ids are split into batches of this size for member queries. Example: 85
     * stored chats give batches of 40, 40 and 5.
     */
    private static final int LIMIT_CHATS_IN_QUERY = 40;
    /**
     * Set only when chats are deleted; nothing here resets it.
     */
    private boolean _forceRestart;

    public ActionChatUpdateV2(ChatCore chatCore) {
        super(chatCore);
        _forceRestart = false;
    }

    @Override
    public synchronized List<ChatUpdate> execute(List<JEChatRoom> source) throws DBaseException {
        List<ChatUpdate> result = null;
        if (source != null && source.size() != 0) {
            Map<String, IAppProfile> users = getUsers();
            Map<String, ChatRoom> newChats = new HashMap<>();

            List<ChatRoom> existedChatRooms = new ArrayList<>();
            ArrayList<String> newUsers = new ArrayList<>();
            Map<String, JEChatRoom> jChatRoomsMap = new HashMap<>(source.size());

            List<List<Integer>> batchChatIdsList = new ArrayList<>();
            batchChatIdsList.add(new ArrayList<Integer>());
            List<String> shouldDeleteChats = new ArrayList<>();

            for (JEChatRoom jChatRoom : source) {
                // Records without a chat id are logged and skipped, so they never reach the map or
                // the results.
                if (StringHelper.isEmpty(jChatRoom.getChatId())) {
                    LogWriter.e("LOST CHAT ID IN : " + jChatRoom.toString());
                    continue;
                }
                jChatRoomsMap.put(jChatRoom.getChatId(), jChatRoom);
                ChatRoom chatRoom = getChatRoom(jChatRoom.getChatId());
                // A chat unknown locally is created only when checkUsers finds members; otherwise
                // the record is dropped without a result.
                if (chatRoom == null) {
                    if (checkUsers(jChatRoom, users, newUsers)) {
                        ChatRoom entry = createChatEntry(jChatRoom);
                        newChats.put(jChatRoom.getChatId(), entry);
                    }
                } else {
                    // A differing reset UUID marks the chat for deletion, but the room is still
                    // updated and reported in this pass.
                    if (!StringHelper.isEmpty(jChatRoom.getParams())) {
                        ChatParams currParams = ChatParams.parse(chatRoom.getParams());
                        ChatParams newParams = ChatParams.parse(jChatRoom.getParams());
                        if(!newParams.getResetUuid().equals(currParams.getResetUuid())) {
                            shouldDeleteChats.add(chatRoom.getChatId());
                        }
                    }

                    chatRoom.setMemento(jChatRoom);
                    existedChatRooms.add(chatRoom);

                    // The batch list starts with one empty list; a new list is opened only once
                    // the last one reaches the limit.
                    List<Integer> batchChatIds = batchChatIdsList.get(batchChatIdsList.size() - 1);
                    if (batchChatIds.size() == LIMIT_CHATS_IN_QUERY) {
                        batchChatIds = new ArrayList<>(LIMIT_CHATS_IN_QUERY);
                        batchChatIdsList.add(batchChatIds);
                    }
                    batchChatIds.add(chatRoom.getId());

                    // More relations than stored users means new members, whose profiles must be
                    // resolved before saving.
                    if (jChatRoom.getRelations().size() > chatRoom.getUsersCount()) {
                        checkUsers(jChatRoom, users, newUsers);
                    }
                }
            }
            // Fetched profiles overwrite the null placeholders that checkUsers left for those ids.
            Map<String, IAppProfile> newProfiles = fetchNewUsers(newUsers);
            if (newProfiles != null) {
                users.putAll(newProfiles);
            }
            result = new ArrayList<>();
            if (newChats.size() > 0) {
                result.addAll(saveNewChats(newChats, jChatRoomsMap, users));
            }
            if (existedChatRooms.size() > 0) {
                result.addAll(saveUpdatedChats(existedChatRooms, jChatRoomsMap, users, batchChatIdsList));
            }
            // Deletion runs only after both saves, so deleted chats still appear in the result.
            if (shouldDeleteChats.size() >0) {
                getCore().deleteChats(shouldDeleteChats);
                _forceRestart = true;
            }
        }
        return result;
    }

    /**
     * Uses the relations' user list when it is longer than the record's user list. Each id missing
     * from the cache is looked up locally and cached even when null, so it is not looked up twice,
     * and null ones are queued for fetching. Returns false only for an empty or null list.
     */
    private boolean checkUsers(JEChatRoom jChatRoom, Map<String, IAppProfile> users, List<String> newUsers) {
        List<String> chatUsers = jChatRoom.getUsers();
        if (chatUsers.size() < jChatRoom.getRelations().size()) {
            chatUsers = jChatRoom.getRelations().getUsers();
        }
        if (chatUsers != null && !chatUsers.isEmpty()) {
            for (String chatUser : chatUsers) {
                if (!users.containsKey(chatUser)) {
                    IAppProfile userEntity = providerUser().getByUserID(chatUser);
                    users.put(chatUser, userEntity);
                    if (userEntity == null) {
                        newUsers.add(chatUser);
                    }
                }
            }
            return true;
        }
        return false;
    }

    private List<ChatUpdate> saveNewChats(
            Map<String, ChatRoom> newChats,
            final Map<String, JEChatRoom> jChatRoomsMap,
            final Map<String, IAppProfile> users) throws DBaseException {
        List<ChatUpdate> result = new ArrayList<>(newChats.size());
        // The callback sets the parent's local id and returns true only when the parent's profile
        // is in the cache.
        providerChat().insert(newChats.values(), new Functions.IF1<Boolean, ChatRoom>() {
            @Override
            public Boolean call(ChatRoom element) {
                JEChatRoom jChatRoom = jChatRoomsMap.get(element.getChatId());
                IAppProfile parent = users.get(jChatRoom.getParentId());
                if (parent != null) {
                    element.setParentId(parent.getId());
                    return true;
                }
                return false;
            }
        });

        // The current account's global id serves as the subject of each update and identifies the
        // account's own state.
        String negoEgoId = getEnvironment().getAccount().getUserID();

        List<ChatUserLink> links = new ArrayList<>();
        List<JUserState> allUserStates = new ArrayList<>();
        for (ChatRoom addedRoom : newChats.values()) {
            JEChatRoom jChatRoom = jChatRoomsMap.get(addedRoom.getChatId());
            List<IAppProfile> chatUsers = getUsersByChat(jChatRoom, users);
            // A room with any member lacking a profile gets no update, links or states, although
            // it was already inserted.
            if (chatUsers == null) {
                continue;
            }
            Map<String, JUserState> chatUserStates = parseUserStates(jChatRoom);
            // Null when the record has no states, which the check below guards.
            List<JUserState> userStates = prepareUserStates(addedRoom, chatUsers, chatUserStates);

            // Besides returning links, getLinks registers a UserContext in the room for each new
            // member.
            List<ChatUserLink> chatUserLinks = getLinks(addedRoom, jChatRoom, chatUsers, chatUserStates, getEnvironment().getAppLanguge().localeEn());
            links.addAll(chatUserLinks);


            ArrayList<String> documents = new ArrayList<>();
            for (IAppProfile user : chatUsers) {
                documents.add(user.getUserID());
            }
            ChatUpdate update = new ChatUpdate(negoEgoId, addedRoom, jChatRoom, documents);
            if (userStates != null) {
                for (JUserState state : userStates) {
                    String userGuid = state.getUserGlobalId();
                    // Only the account's own state, when deleted or hidden, attaches an approve
                    // task in silent mode.
                    if ((state.isDeleted() || state.isHidden()) && userGuid.equals(negoEgoId)) {
                        update.setApproveTask(state.getApproved(), true);
                    }
                }
                allUserStates.addAll(userStates);
            }
            update.addWhat(1);
            result.add(update);
        }
        // Links and states share one try, so a failed link insert also skips the state update.
        try {
            providerChat().insertLinks(links);
            providerChat().updateUserState(allUserStates);
        } catch (Exception x) {
            LogWriter.e(x);
        }
        return result;
    }

    /**
     * Picks the member list the same way checkUsers does and returns null at the first id without
     * a profile. A cached null placeholder also counts as missing.
     */
    private static List<IAppProfile> getUsersByChat(JEChatRoom jChatRoom, Map<String, IAppProfile> all) {
        List<IAppProfile> result = new ArrayList<>();
        List<String> usersList = jChatRoom.getUsers();
        if (usersList.size() < jChatRoom.getRelations().size()) {
            usersList = jChatRoom.getRelations().getUsers();
        }
        for (String userIdentificator : usersList) {
            IAppProfile user = all.get(userIdentificator);
            if (user == null) {
                return null;
            } else {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * First refreshes the cache with the members of every batch, overwriting existing entries. A
     * failed memento update is logged and the rest still runs.
     */
    private List<ChatUpdate> saveUpdatedChats(List<ChatRoom> existedChatRooms, Map<String, JEChatRoom> jChatRoomsMap, Map<String, IAppProfile> users, List<List<Integer>> batchChatIdsList) throws DBaseException {
        for (List<Integer> batchChatIds: batchChatIdsList) {
            for (IAppProfile dbUser : providerUser().getByChats(batchChatIds)) {
                users.put(dbUser.getUserID(), dbUser);
            }
        }

        List<ChatUpdate> result = new ArrayList<>();
        try {
            providerChat().updateMemento(existedChatRooms);
        } catch (Exception x) {
            LogWriter.e(x);
        }
        String negoEgoId = getEnvironment().getAccount().getUserID();

        List<JRelation> toUpRelations = new ArrayList<>();
        List<JUserState> toUpStates = new ArrayList<>();
        List<ChatUserLink> toAddLinks = new ArrayList<>();
        for (ChatRoom updatedRoom : existedChatRooms) {
            JEChatRoom jChatRoom = jChatRoomsMap.get(updatedRoom.getChatId());
            // Also copies each relation's last view id into the room's user contexts.
            List<JRelation> actualRelations = getUserRelations(updatedRoom, jChatRoom, users);

            toUpRelations.addAll(actualRelations);

            Map<String, JUserState> states = parseUserStates(jChatRoom);
            int usersCount = updatedRoom.getUsersCount();
            // Relations beyond the stored user count mean new members, so links are built only
            // then. roomUsers may be null here, in which case no links are built.
            if (actualRelations.size() > usersCount) {
                List<IAppProfile> roomUsers = getUsersByChat(jChatRoom, users);
                if (roomUsers != null) {
                    List<ChatUserLink> links = getLinks(updatedRoom, jChatRoom, roomUsers, states, getEnvironment().getAppLanguge().localeEn());
                    toAddLinks.addAll(links);
                }
            }

            // Uses the map overload, so only states whose users are cached are kept.
            List<JUserState> userStates = prepareUserStates(updatedRoom, users, states);
            ChatUpdate update = new ChatUpdate(negoEgoId, updatedRoom, jChatRoom, users.keySet());
            for (JUserState state : userStates) {
                // An approve task is set only when the account's own deleted or hidden flag
                // differs from the room's ignore or archive flag. Example: a deleted state in a
                // room that is not ignored sets one.
                if (state.getUserGlobalId().equals(negoEgoId) && (state.isDeleted() != updatedRoom.isIgnore() || state.isHidden()!= updatedRoom.isArchive())) {
                    update.setApproveTask(state.getApproved(),true);
                }
            }
            toUpStates.addAll(userStates);
            result.add(update);
            update.addWhat(1);
            if (userStates.isEmpty() || actualRelations.isEmpty()) {}
        }
        // Each write has its own try, so one failure does not block the others.
        if (!toAddLinks.isEmpty()) {
            try {
                providerChat().insertLinks(toAddLinks);
            } catch (Exception x) {
                LogWriter.e(x);
            }
        }
        if (!toUpRelations.isEmpty()) {
            try {
                providerChat().updateRelations(toUpRelations);
            } catch (Exception x) {
                LogWriter.e(x);
            }
        }
        if (!toUpStates.isEmpty()) {
            try {
                providerChat().updateUserState(toUpStates);
            } catch (Exception x) {
                LogWriter.e(x);
            }
        }
        return result;
    }

    /**
     * Returns null for an empty list, which the caller checks before merging.
     */
    private synchronized Map<String, IAppProfile> fetchNewUsers(List<String> newUsers) {
        Map<String, IAppProfile> result = null;
        if (newUsers.size() > 0) {
            result = providerUser().attach(newUsers);
        }
        return result;
    }

    /**
     * Builds an unsaved room from the record using the app's language, and returns null only for
     * null input.
     */
    private ChatRoom createChatEntry(JEChatRoom jChatRoom) {
        ChatRoom chatRoom = null;
        if (jChatRoom != null) {
            String chatId = jChatRoom.getChatId();
            chatRoom = new ChatRoom();
            chatRoom.setChatId(chatId);
            chatRoom.setDate(jChatRoom.getDate());
            chatRoom.setType(jChatRoom.getType());
            chatRoom.setTypeArg(jChatRoom.getType2());
            chatRoom.setVersion(jChatRoom.getVersion());
            chatRoom.setLanguage(getEnvironment().getAppLanguge().localeEn());
            chatRoom.setMemento(jChatRoom);
        }
        return chatRoom;
    }
    /**
     * Users who already have a UserContext in the room are skipped, and each new link also adds a
     * UserContext, so repeated calls on one room create no duplicate links. Marker and last view
     * id come from the user's relation, or an empty string and 0 without one. Returns an empty
     * list when the record has no relations.
     */
    public static List<ChatUserLink> getLinks(ChatRoom chatRoom, JEChatRoom jChatRoom, Collection<IAppProfile> users, Map<String, JUserState> userStates, String language) {
        List<ChatUserLink> result = new ArrayList<>(users.size());
        JRelations relations = jChatRoom.getRelations();
        if (relations != null) {
            for (IAppProfile user : users) {
                UserContext userCtx = chatRoom.getUserContext(user.getUserID());
                if (userCtx != null) {
                    continue;
                }
                ChatUserLink link;
                JRelation jRel = relations.getByUser(user.getUserID());
                if (jRel != null) {
                    link = createLink(user, chatRoom, jRel.getMarker(), jRel.getLastViewId(), language);
                } else {
                    link = createLink(user, chatRoom, "", 0, language);
                }
                JUserState jState = userStates.get(user.getUserID());
                if (jState != null) {
                    link.ContentFlags = jState.getContentFlags();
                }
                result.add(link);

                UserContext userContext = new UserContext();
                userContext.ContentFlags = link.ContentFlags;
                userContext.UserGlobalId = link.userUID;
                userContext.LastViewId = link.LastViewId;
                userContext.UserId = link.UserId;
                chatRoom.addSubItem(userContext);
            }
        }
        return result;
    }

    /**
     * Takes the room's local id, so the room must already be stored; state, type and data are
     * fixed at 0, 0 and an empty string.
     */
    private static ChatUserLink createLink(IAppProfile user, ChatRoom chatRoom, String marker, int lastViewId, String language) {
        ChatUserLink chatUserLink = new ChatUserLink();
        chatUserLink.ChatId = chatRoom.getId();
        chatUserLink.UserId = user.getId();
        chatUserLink.Data = "";
        chatUserLink.State = 0;
        chatUserLink.Type = 0;
        chatUserLink.Language = language;
        chatUserLink.LastViewId = lastViewId;
        chatUserLink.Marker = marker;
        chatUserLink.userUID = user.getUserID();
        chatUserLink.chatUID = chatRoom.getChatId();
        return chatUserLink;
    }

    @Override
    public boolean isForceRestart() {
        return _forceRestart;
    }

}
