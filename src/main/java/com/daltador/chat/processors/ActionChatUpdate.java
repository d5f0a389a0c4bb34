/*
 * Turns a batch of server chat records into ChatUpdate results through the subclass's execute, and
 * keeps every result's activity event so the processor can later be iterated over them. A profile
 * cache keyed by global user id lives on the instance and is shared with subclasses through
 * getUsers. The static helpers bind server-side user states and relations to a local chat's id and
 * to local user ids, changing those objects in place.
 */
package com.daltador.chat.processors;

import android.text.TextUtils;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.chat.AppContext;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.provider.IAppProviderChat;
import com.daltador.chat.interfaces.provider.IAppProviderUser;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.polling_api.ChatCore;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.ChatRoomData;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JRelation;
import com.daltador.chat.servers.JUserState;
import com.daltador.chat.servers.UserContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ActionChatUpdate extends AppContext implements Iterable<ChatActivityEvent> {
    private final ChatCore _chatCore;
    /**
     * The live map is returned by getUsers, so subclasses add to and overwrite it directly and it
     * persists across apply calls.
     */
    private Map<String, IAppProfile> _users = new HashMap<>();
    /**
     * Events pile up across every apply call and are never cleared here, so iteration yields the
     * events of all batches processed so far.
     */
    private List<ChatActivityEvent> _activityEvents = new ArrayList<>();
    private Map<String, List<IChatRoom>> _restoreFromArchive = new HashMap<>();


    public ActionChatUpdate(ChatCore chatCore) {
        super(chatCore.getEnvironment());
        _chatCore = chatCore;
    }
    protected ChatCore getCore() {
        return _chatCore;
    }

    protected IAppProviderUser providerUser() {
        return getDataProvider().users();
    }

    protected IAppProviderChat providerChat() {
        return getDataProvider().chatRoom();
    }

    public Map<String, IAppProfile> getUsers() {
        return _users;
    }

    protected ChatRoom getChatRoom(String chatId) {
        // A null result is how callers tell that a chat is not yet stored locally.
        return providerChat().getByChatId(chatId, true);
    }

    /**
     * Walks the users and looks each one's state up by global id, returning null rather than an
     * empty list when states is null or empty. Example: users a and b with states {b: s} yields
     * [s], with s bound to the room's id, b's local id and b's global id.
     */
    public static List<JUserState> prepareUserStates(ChatRoom chatRoom, Collection<IAppProfile> users, Map<String, JUserState> states) {
        List<JUserState> userStates = null;
        if (states != null && states.size() > 0) {
            userStates = new ArrayList<>(states.size());
            for (IAppProfile user : users) {
                JUserState state = states.get(user.getUserID());
                if (state != null) {
                    state.setChatId(chatRoom.getId());
                    state.setUserId(user.getId());
                    state.setUserGlobalId(user.getUserID());
                    userStates.add(state);
                }
            }
        }
        return userStates;
    }

    /**
     * Falls back to an empty map when the record has no data or ChatRoomData throws while parsing
     * it.
     */
    public static Map<String, JUserState> parseUserStates(JEChatRoom jChat) {
        Map<String, JUserState> result;

        String data = jChat.getData();
        if (TextUtils.isEmpty(data)) {
            result = new HashMap<>();
        } else {
            try {
                ChatRoomData roomData = new ChatRoomData(data);
                result = roomData.getUserStates();
            } catch (Exception x) {
                result = new HashMap<>();
            }
        }
        return result;
    }

    /**
     * Keeps only relations whose global user id has a cached profile, binds each one to the local
     * chat and user ids, and copies its last view id into the room's existing UserContext for that
     * user.
     */
    protected static List<JRelation> getUserRelations(ChatRoom chatContext, JEChatRoom jChatRoom, Map<String, IAppProfile> profiles) {
        List<JRelation> relations = jChatRoom.getRelations().getItems();
        List<JRelation> updated = new ArrayList<>(relations.size());
        for (JRelation relation : relations) {
            IAppProfile profile = profiles.get(relation.getGlobalUserId());
            if (profile != null) {
                relation.setChatId(chatContext.getId());
                relation.setUserId(profile.getId());
                updated.add(relation);
                UserContext userContext = chatContext.getUserContext(profile.getUserID());
                if (userContext != null) {
                    userContext.LastViewId = relation.getLastViewId();
                }
            }
        }
        return updated;
    }

    /**
     * Iterates the states rather than the profiles, so the output follows the states map. Unlike
     * the public overload, states must be non-null and the result is a list, possibly empty.
     */
    protected static List<JUserState> prepareUserStates(ChatRoom chatRoom, Map<String, IAppProfile> profiles, Map<String, JUserState> states) {
        List<JUserState> userStates = new ArrayList<>(states.size());
        for (Map.Entry<String, JUserState> state : states.entrySet()) {
            IAppProfile profile = profiles.get(state.getKey());
            if (profile != null) {
                JUserState userState = state.getValue();
                userState.setChatId(chatRoom.getId());
                userState.setUserId(profile.getId());
                userState.setUserGlobalId(profile.getUserID());
                userStates.add(userState);
            }
        }
        return userStates;
    }

    /**
     * Returns whatever execute returns, null included, after recording the activity event of each
     * update.
     */
    public List<ChatUpdate> apply(List<JEChatRoom> source) throws DBaseException {
        List<ChatUpdate> result = execute(source);
        if (result != null) {
            for (ChatUpdate update : result) {
                _activityEvents.add(update.ActivityEvent);
            }
        }
        return result;
    }

    @Override
    public Iterator<ChatActivityEvent> iterator() {
        return _activityEvents.iterator();
    }

    protected abstract List<ChatUpdate> execute(List<JEChatRoom> source) throws DBaseException;

    public abstract boolean isForceRestart();

    /**
     * Immutable pair of an approve state and a silent-mode flag attached to a ChatUpdate.
     */
    public static class ApproveTask {
        public final boolean SilentMode;
        public final int ApproveState;

        public ApproveTask(int approveState, boolean silentMode) {
            ApproveState = approveState;
            SilentMode = silentMode;
        }
    }

    /**
     * One result per processed chat, whose activity event is built from the subject user id and
     * the room. The add methods and getUsers delegate to that event.
     */
    public static class ChatUpdate {
        public final ChatRoom ChatRoom;
        public final JEChatRoom Source;
        /**
         * Package-private so apply can collect the event.
         */
        ChatActivityEvent ActivityEvent;
        private ApproveTask _approveTask;

        ChatUpdate(String subjectUserId, ChatRoom chatRoom, JEChatRoom jChatRoom, Collection<String> users) {
            ChatRoom = chatRoom;
            Source = jChatRoom;
            ActivityEvent = new ChatActivityEvent(subjectUserId, chatRoom);
        }

        public ApproveTask getApproveTask() {
            return _approveTask;
        }
        public void setApproveTask(int state, boolean isSilentMode) {
            _approveTask = new ApproveTask(state, isSilentMode);
        }

        public void addWhat(int what) {
            ActivityEvent.addWhat(what);
        }

        public void addOutMessages(Collection<Integer> outMessages) {
            ActivityEvent.addOutMessagesReceiving(outMessages);
        }

        public void addEvent(int userState) {
            ActivityEvent.addEvent(userState);
        }

        public Iterable<String> getUsers() {
            return ActivityEvent.getUsers();
        }
    }

}
