/*
 * Holds one chat room's local record: identifiers, message-number and id counters, last-seen
 * markers, raw params, a parsed ChatRoomData, and a map of UserContext entries keyed by user
 * global id. The lastRead, lastView, lastProcessed, lastMessage, lastSeen and deletedTo setters
 * only ever raise their values, so stale or repeated updates cannot lower them. setMemento merges
 * a JEChatRoom snapshot through those same setters and records in a flag whether anything
 * differed, while toJson builds a JEChatRoom from the current values. Per-user approval, state and
 * content flags are read from the user-state map inside ChatRoomData, and any lookup failure is
 * logged and turned into a fixed default. Local relation flags live in an int bit set that
 * hasState tests.
 */
package com.daltador.chat.servers;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatRoom implements IChatRoom, IContainer<UserContext> {
    public final static int DEFAULT_MESSAGE_NUMBER = 0;
    public final static int DEFAULT_MESSAGE_ID = -1;

    /**
     * Covers the three relation bits below it, 4 + 8 + 16 = 28; STATE_RELATION_ACTIVE_ST, at 32,
     * lies outside it.
     */
    public static final int MY_STATE_MASK = 28; // 11100
    public final static int STATE_RELATION_IGNORED = 8; // 01000
    public final static int STATE_RELATION_ACTIVE = 4; // 00100
    public final static int STATE_RELATION_ACTIVE_ST = 32; // 100000
    public final static int STATE_RELATION_ARCHIVED = 16; // 10000


    private int _id;
    private String _chatId = "";
    private int _type;
    private String _typeArg = "";
    private String _version = "";
    private String _date = "";
    private String _chatGUID = "";
    private String _language = "";
    private int _lastProcessedId;
    /**
     * Starts at 1; setFirstMessageNumber replaces it only with positive values.
     */
    private int _firstMessageNumber = 1;
    private int _deletedToMessageNumber;
    private int _lastMessageNumber;
    private int _lastMessageId;
    private String _lastMessageTime = "";
    private int _lastSeenMessageNumber;
    private String _lastSeenMessageTime = "";
    private String _params = "";
    private String _localParams = "";
    private int _parentId;
    private int _lastReadId;
    private volatile int _lastViewId;
    /**
     * Relation bit set, edited through setLocalState, addLocalState and deleteLocalState and
     * tested by hasState against the STATE_RELATION values.
     */
    private int _state;


    private ChatRoomData _chatRoomData;
    /**
     * Keyed by UserContext.UserGlobalId; every access to the map goes through a synchronized
     * method.
     */
    private final Map<String, UserContext> _userContext = new HashMap<String, UserContext>();

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public void setId(int id) {
        _id = id;
    }

    @Override
    public String getChatId() {
        return _chatId;
    }

    @Override
    public void setChatId(String chatId) {
        _chatId = chatId;
    }

    @Override
    public synchronized int getLastReadId() {
        return _lastReadId;
    }

    /**
     * Only raises the value, so an older or repeated id is ignored: when the field is 10, a call
     * with 7 leaves it at 10.
     */
    @Override
    public synchronized void setLastReadId(int lastReadId) {
        if (lastReadId > _lastReadId) {
            _lastReadId = lastReadId;
        }
    }

    @Override
    public synchronized int getLastViewId() {
        return _lastViewId;
    }

    /**
     * Follows the same forward-only rule as setLastReadId.
     */
    @Override
    public synchronized void setLastViewId(int lastViewId) {
        if (lastViewId > _lastViewId) {
            _lastViewId = lastViewId;
        }
    }

    @Override
    public int getType() {
        return _type;
    }

    @Override
    public void setType(int type) {
        _type = type;
    }

    /**
     * Maps the room type to a piece type code: GUIDED gives 6, GAME gives 7, and any other type
     * gives 1.
     */
    public int getChatPieceType() {
        if (getType() == ChatType.GUIDED) {
            return 6;
        }
        else if (getType() == ChatType.GAME) {
            return 7;
        }
        else {
            return 1;
        }
    }

    @Override
    public String getTypeArg() {
        return _typeArg;
    }

    @Override
    public void setTypeArg(String introData) {
        _typeArg = introData;
    }

    @Override
    public int getLocalState() {
        return _state;
    }

    @Override
    public void setLocalState(final int state) {
        _state = state;
    }

    /**
     * ORs the flags in; for example, state 4 plus flags 8 gives 12, which makes both isActive and
     * isIgnore true.
     */
    public void addLocalState(int flags) {
        _state |= flags;
    }

    /**
     * Clears only the given bits, so 12 with flags 8 removed leaves 4.
     */
    public void deleteLocalState(int flags) {
        _state &= ~flags;
    }

    @Override
    public int getParentId() {
        return _parentId;
    }

    @Override
    public void setParentId(int parentId) {
        _parentId = parentId;
    }

    @Override
    public String getVersion() {
        return _version;
    }

    @Override
    public void setVersion(String version) {
        _version = version;
    }

    @Override
    public String getDate() {
        return _date;
    }

    @Override
    public void setDate(String date) {
        _date = date;
    }

    @Override
    public ChatRoomData getData() {
        return _chatRoomData;
    }

    /**
     * Serializes the parsed data, or returns an empty string when no data string was ever set.
     */
    @Override
    public String getDataString() {
        return _chatRoomData == null ? "" : _chatRoomData.toString();
    }

    /**
     * Replaces the parsed data with a new ChatRoomData built from the text.
     */
    @Override
    public void setDataString(String chatData) {
        _chatRoomData = new ChatRoomData(chatData);
    }

    @Override
    public String getParams() {
        return _params;
    }

    /**
     * A null argument is ignored and the previous params kept, so getParams never returns null.
     */
    @Override
    public void setParams(String params) {
        if (params != null) {
            _params = params;
        }
    }

    @Override
    public String getLocalParams() {
        return _localParams;
    }

    @Override
    public void setLocalParams(String localParams) {
        if (localParams != null) {
            _localParams = localParams;
        }
    }

    @Override
    public String getChatGUID() {
        return _chatGUID;
    }

    @Override
    public void setChatGUID(final String chatMetaGUID) {
        _chatGUID = chatMetaGUID;
    }

    @Override
    public String getLanguage() {
        return _language;
    }

    @Override
    public void setLanguage(String language) {
        _language = language;
    }

    @Override
    public boolean isGame() {
        return _type == ChatType.GAME;
    }

    @Override
    public boolean isLesson() {
        return _type == ChatType.LESSON;
    }

    @Override
    public synchronized int getLastProcessedId() {
        return _lastProcessedId;
    }

    /**
     * Forward-only, like the other id setters.
     */
    @Override
    public synchronized void setLastProcessedId(int lastProcessedId) {
        if (_lastProcessedId < lastProcessedId) {
            _lastProcessedId = lastProcessedId;
        }
    }

    @Override
    public int getFirstMessageNumber() {
        return _firstMessageNumber;
    }

    /**
     * First message number to show: one past the deleted-to mark, unless the first number is
     * higher; first 1 and deleted-to 5 give max(1, 6) = 6.
     */
    public int getStartMessageNumber() {
        return Math.max(getFirstMessageNumber(), getDeletedToMessageNumber() + 1);
    }

    @Override
    public int getDeletedToMessageNumber() {
        return _deletedToMessageNumber;
    }

    /**
     * Unlike the other counters, this one can lower the value, but it ignores zero and negative
     * numbers.
     */
    @Override
    public synchronized void setFirstMessageNumber(int firstMessageNumber) {
        if (firstMessageNumber > DEFAULT_MESSAGE_NUMBER) {
            _firstMessageNumber = firstMessageNumber;
        }
    }

    @Override
    public int getLastMessageNumber() {
        return _lastMessageNumber;
    }

    @Override
    public synchronized void setLastMessageNumber(int lastMessageNumber) {
        if (_lastMessageNumber < lastMessageNumber) {
            _lastMessageNumber = lastMessageNumber;
        }
    }

    @Override
    public int getLastMessageId() {
        return _lastMessageId;
    }

    @Override
    public synchronized void setLastMessageId(int lastMessageId) {
        if (_lastMessageId < lastMessageId) {
            _lastMessageId = lastMessageId;
        }
    }

    /**
     * Advances the view id and the seen time together only when the item's id is higher, and the
     * seen number independently; an item with a lower id but a higher number moves only the
     * number.
     */
    public synchronized void setLastSeen(ILastSeenItem item) {
        if (_lastViewId < item.getItemId()) {
            _lastViewId = item.getItemId();
            _lastSeenMessageTime = item.getRawItemTime();
        }

        if (_lastSeenMessageNumber < item.getItemNumber()) {
            _lastSeenMessageNumber = item.getItemNumber();
        }
    }

    @Override
    public String getLastMessageTime() {
        return _lastMessageTime;
    }

    /**
     * Empty times are ignored, so the last non-empty value is kept.
     */
    @Override
    public void setLastMessageTime(String lastMessageTime) {
        if (!StringHelper.isEmpty(lastMessageTime)) {
            _lastMessageTime = lastMessageTime;
        }
    }

    @Override
    public int getLastSeenMessageNumber() {
        return _lastSeenMessageNumber;
    }

    @Override
    public synchronized void setLastSeenMessageNumber(int lastSeenMessageNumber) {
        if (lastSeenMessageNumber > _lastSeenMessageNumber) {
            _lastSeenMessageNumber = lastSeenMessageNumber;
        }
    }

    @Override
    public String getLastSeenMessageTime() {
        return _lastSeenMessageTime;
    }

    public synchronized void setLastSeenMessageTime(String lastSeenMessageTime) {
        if (!StringHelper.isEmpty(lastSeenMessageTime)) {
            _lastSeenMessageTime = lastSeenMessageTime;
        }
    }

    @Override
    public synchronized void setDeletedToMessageNumber(int deletedToMessageNumber) {
        if (deletedToMessageNumber > _deletedToMessageNumber) {
            _deletedToMessageNumber = deletedToMessageNumber;
        }
    }

    /**
     * Set by setMemento when the incoming snapshot differed from this room in any merged field.
     */
    private boolean _hasChanges = false;

    public boolean isChanged() {
        return _hasChanges;
    }

    /**
     * Merges a JEChatRoom snapshot field by field through the setters and sets _hasChanges when
     * any compared value differed. Because those setters only move forward, a lower incoming value
     * still sets the flag without changing the field: a local view id of 10 and an incoming 7
     * leave 10, with _hasChanges true.
     */
    @Override
    public void setMemento(JEChatRoom chatRoom) {
        _hasChanges = false;

        if (getLastViewId() != chatRoom.getLastViewId()) {
            _hasChanges = true;
            setLastViewId(chatRoom.getLastViewId());
        }
        if (getLastReadId() != chatRoom.getLastReadId()) {
            _hasChanges = true;
            setLastReadId(chatRoom.getLastReadId());
        }
        if (getLastProcessedId() != chatRoom.getLastProcessedId()) {
            _hasChanges = true;
            setLastProcessedId(chatRoom.getLastProcessedId());
        }
        if (!getChatGUID().equals(chatRoom.getChatMetaGUID())) {
            _hasChanges = true;
            setChatGUID(chatRoom.getChatMetaGUID());
        }
        if (getFirstMessageNumber() != chatRoom.getFirstMessageNumber()) {
            _hasChanges = true;
            setFirstMessageNumber(chatRoom.getFirstMessageNumber());
        }
        if (getLastMessageNumber() != chatRoom.getLastMessageNumber()) {
            _hasChanges = true;
            setLastMessageNumber(chatRoom.getLastMessageNumber());
        }
        if (getLastMessageId() != chatRoom.getLastMessageId()) {
            _hasChanges = true;
            setLastMessageId(chatRoom.getLastMessageId());
        }
        if (!getLastMessageTime().equals(chatRoom.getLastMessageTime())) {
            _hasChanges = true;
            setLastMessageTime(chatRoom.getLastMessageTime());
        }
        if (!getLastSeenMessageTime().equals(chatRoom.getLastSeenMessageTime())) {
            _hasChanges = true;
            setLastSeenMessageTime(chatRoom.getLastSeenMessageTime());
        }
        if (getLastSeenMessageNumber() != chatRoom.getLastSeenMessageNumber()) {
            _hasChanges = true;
            setLastSeenMessageNumber(chatRoom.getLastSeenMessageNumber());
        }
        if (getDeletedToMessageNumber() != chatRoom.getDeletedToMessageNumber()) {
            _hasChanges = true;
            setDeletedToMessageNumber(chatRoom.getDeletedToMessageNumber());
        }

        // Data and params are taken only when non-empty, so a snapshot without them never clears
        // what this room holds.
        String chatData = chatRoom.getData();

        if (!StringHelper.isEmpty(chatData) && !getDataString().equals(chatData)) {
            _hasChanges = true;
            setDataString(chatData);
        }

        String params = chatRoom.getParams();

        if (!TextUtils.isEmpty(params) && !getParams().equals(params)) {
            _hasChanges = true;
            setParams(params);
        }
    }

    /**
     * Builds a snapshot with the same fields setMemento reads, plus the chat id, so its output can
     * be merged into another ChatRoom.
     */
    public JEChatRoom toJson() {
        final JEChatRoom chatRoom = new JEChatRoom();

        chatRoom.setChatId(getChatId());
        chatRoom.setLastViewId(getLastViewId());
        chatRoom.setLastReadId(getLastReadId());
        chatRoom.setLastProcessedId(getLastProcessedId());
        chatRoom.setChatMetaGUID(getChatGUID());
        chatRoom.setFirstMessageNumber(getFirstMessageNumber());
        chatRoom.setLastMessageNumber(getLastMessageNumber());
        chatRoom.setLastMessageId(getLastMessageId());
        chatRoom.setLastMessageTime(getLastMessageTime());
        chatRoom.setLastSeenMessageTime(getLastSeenMessageTime());
        chatRoom.setLastSeenMessageNumber(getLastSeenMessageNumber());
        chatRoom.setDeletedToMessageNumber(getDeletedToMessageNumber());
        chatRoom.setData(getDataString());
        chatRoom.setParams(getParams());

        return chatRoom;
    }

    /**
     * A context whose global id is already present replaces the earlier one.
     */
    @Override
    public synchronized void addSubItem(UserContext userContext) {
        _userContext.put(userContext.UserGlobalId, userContext);
    }

    /**
     * The no-argument isActive, isIgnore and isArchive read local state bits, while the overloads
     * that take a user id read that user's approve state from the room data instead.
     */
    public boolean isActive() {
        return hasState(STATE_RELATION_ACTIVE);
    }

    public boolean isIgnore() {
        return hasState(STATE_RELATION_IGNORED);
    }

    public boolean isIgnore(String userGlobalId) {
        return isApproveState(userGlobalId, ApproveState.IGNORED);
    }

    public boolean isArchive() {
        return hasState(STATE_RELATION_ARCHIVED);
    }

    public boolean isArchive(String userGlobalId) {
        return isApproveState(userGlobalId, ApproveState.ARCHIVED);
    }

    public boolean isInvisible(String userGlobalId) {
        return isApproveState(userGlobalId, ApproveState.INVISIBLE);
    }

    /**
     * True only when every bit of the argument is set: with state 12, hasState(4) and hasState(8)
     * hold, but hasState(16) does not.
     */
    private boolean hasState(int state) {
        return (getLocalState() & state) == state;
    }

    private boolean isApproveState(String userGlobalID, int state) {
        int approveState = getApproveState(userGlobalID);

        return approveState == state;
    }

    /**
     * Falls back to NOT_APPROVED when the user has no entry or reading the data fails; failures
     * are logged.
     */
    public int getApproveState(String userGlobalID) {
        int approveState = ApproveState.NOT_APPROVED;

        try {
            approveState = getApproveState(userGlobalID, getData());
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }

        return approveState;
    }

    /**
     * Returns 0 if the lookup throws; the static overload returns 2 for a user with no entry.
     */
    @Override
    public int getState(String userGlobalId) {
        int state = 0;

        try {
            state = getState(userGlobalId, getData());
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }

        return state;
    }

    /**
     * Reads getApproved from the user's entry in the data; a missing entry keeps NOT_APPROVED.
     */
    private static int getApproveState(String myGlobalId, ChatRoomData data) {
        int approveState = ApproveState.NOT_APPROVED;

        try {
            JUserState jUserState = data.getUserStates().get(myGlobalId);

            if (jUserState != null) {
                approveState = jUserState.getApproved();
            }
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }

        return approveState;
    }

    public static int getState(String myGlobalId, ChatRoomData data) {
        int state;

        try {
            JUserState juState = data.getUserStates().get(myGlobalId);

            // A user absent from the map gets 2; an exception, such as one from null data, is
            // logged and gives 0.
            state = juState != null ? juState.getState() : 2;
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
            state = 0;
        }

        return state;
    }

    /**
     * A missing entry makes the getContentFlags call throw inside the try, so the exception is
     * logged and 0 returned.
     */
    private static int getContentFlags(String myGlobalId, ChatRoom chatRoom) {
        int contentFlags = 0;

        try {
            ChatRoomData chatData = chatRoom.getData();
            JUserState jUserState = chatData.getUserStates().get(myGlobalId);
            contentFlags = jUserState.getContentFlags();
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }

        return contentFlags;
    }

    public int getContentFlags(String myGlobalId) {
        return getContentFlags(myGlobalId, this);
    }

    public synchronized UserContext getUserContext(String userGlobalId) {
        return _userContext.get(userGlobalId);
    }

    /**
     * Returns the context of the first key other than excludeId in HashMap iteration order, which
     * is not a stable choice when several keys qualify; returns null if none does.
     */
    public synchronized UserContext getFirstFriend(String excludeId) {
        String firstId = null;

        for (String id : _userContext.keySet()) {
            if (id != null && !id.equals(excludeId)) {
                firstId = id;
                break;
            }
        }

        return firstId != null ? _userContext.get(firstId) : null;
    }

    public synchronized int getUsersCount() {
        return _userContext.size();
    }

    /**
     * Returns a copy, so callers can change it without touching the map.
     */
    public synchronized ArrayList<String> getUsers() {
        return new ArrayList<String>(_userContext.keySet());
    }

    /**
     * Synchronized, like the other accessors over _userContext.
     */
    public synchronized List<UserContext> getOccupants() {
        return new ArrayList<UserContext>(_userContext.values());
    }
}
