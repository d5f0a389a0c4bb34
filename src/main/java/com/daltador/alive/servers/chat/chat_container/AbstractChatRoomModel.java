/*
 * Base state for one chat room as seen from the current account: the room itself once received,
 * the members keyed by user id, the top and bottom bounds of loaded messages, and the sets of
 * outgoing UUIDs and seen message GUIDs. The constructor puts the account's own profile at slot 0
 * of the member id list, and the first other member added takes slot 1, which friendProfile reads.
 * Outgoing messages and events go through initMessage, which stamps the room, the sender and a
 * UUID; they are then wrapped in a ChatParcel and queued on the chat core's message queue. Getters
 * that need the room return fixed defaults while it is null.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IProfileSimplePropertiesDecorator;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfilePropertiesDecorator;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.chat.IChatRoomModelRaw;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.assets.AssetManager;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.polling_api.ChatChangesQueue;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatParcel;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.chat.MessageProducer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public abstract class AbstractChatRoomModel implements IChatRoomModelRaw {
    private final IHPAccountEnvironment _environment;
    private ChatRoom _chatRoom;

    private MessageModel _topMessage;
    private MessageModel _bottomMessage;
    /**
     * _users maps user id to profile decorator. _usersIDs keeps insertion order, with the account
     * first, and also serves as the list of event broadcast receivers.
     */
    private final Map<String, IProfileSimplePropertiesDecorator> _users;
    private final List<String> _usersIDs;

    private static final int MY_PROFILE = 0;
    private static final int FIRST_FRIEND = 1;

    /**
     * _outgoingMessages holds the UUIDs of messages stamped here. _messageUUIDs holds the GUIDs
     * registered through addMessageUUID, which lets duplicates be rejected.
     */
    private final Set<String> _outgoingMessages;
    private final Set<String> _messageUUIDs;

    public AbstractChatRoomModel(IHPAccountEnvironment environment){
        _environment = environment;
        ProfilePropertiesDecorator profileViewObject = new ProfilePropertiesDecorator(_environment, _environment.getAccount());
        _users = new HashMap<>();
        _users.put(profileViewObject.getUserID(), profileViewObject);
        _usersIDs = new ArrayList<>();
        _usersIDs.add(MY_PROFILE, profileViewObject.getUserID());
        _outgoingMessages = new HashSet<>();
        _messageUUIDs = new HashSet<>();
    }

    public IHPAccountEnvironment getEnvironment(){
        return _environment;
    }

    ChatChangesQueue getChangesQueue(){
        return getEnvironment().getChatApiClient().getCore().getChangesQueue();
    }

    private AssetManager getAssetManager() {
        return getEnvironment().getChatEnvironment().assetManager();
    }

    /**
     * A null room is ignored, so an earlier room stays in place and onReceiveChatRoom fires only
     * with a real room.
     */
    protected final void setChatRoom(ChatRoom room) {
        if(room != null) {
            _chatRoom = room;
            onReceiveChatRoom(room);
        }
    }

    ChatRoom getChatRoom() { return _chatRoom; }

    /**
     * Reads the field once into a local, so the null check and the call see the same reference.
     */
    @Override
    public int getChatRoomId() {
        ChatRoom room = _chatRoom;
        return room == null ? -1 : room.getId();
    }

    @Override
    public IProfileSimplePropertiesDecorator friendProfile() {
        // Slot 1 is the first member added after the account itself.
        return getDialogueMember(Functions.tryGet(_usersIDs, FIRST_FRIEND, ""));
    }

    @Override
    public IProfileSimplePropertiesDecorator myProfile() {
        return getDialogueMember(_usersIDs.get(MY_PROFILE));
    }

    public String getAvatarUri(String userId) {
        return getDialogueMember(userId).getAvatarUri();
    }

    @Override
    public boolean isRemovedOrBannedUser(String userId) {
        IDialogueMember member = getDialogueMember(userId);
        return member != null && member.isRemovedOrBanned();
    }

    /**
     * Returns null for unknown ids. A cached decorator that reports itself invalid is replaced in
     * the map by its copy(), so later calls reuse the refreshed one.
     */
    IProfileSimplePropertiesDecorator getDialogueMember(String userId) {
        IProfileSimplePropertiesDecorator user = _users.get(userId);
        if(user != null && !user.isValid()) {
            user = user.copy();
            _users.put(userId, user);
        }
        return user;
    }

    @Override
    public String getChatId() {
        ChatRoom room = _chatRoom;
        return room != null ? room.getChatId() : "";
    }

    @Override
    public MessageModel getTopMessage() {
        return _topMessage;
    }

    @Override
    public MessageModel getBottomMessage() {
        return _bottomMessage;
    }

    @Override
    public void setTopMessage(MessageModel message){
        _topMessage = message;
    }

    @Override
    public void setBottomMessage(MessageModel message){
        _bottomMessage = message;
    }

    /**
     * Without a room, both the last and the start message numbers default to 1.
     */
    @Override
    public int getLastMessageNumber(){
        ChatRoom room = _chatRoom;
        return room != null ? room.getLastMessageNumber() : 1;
    }

    @Override
    public int getStartMessageNumber(){
        ChatRoom room = _chatRoom;
        return room != null ? room.getStartMessageNumber() : 1;
    }


    /**
     * Counts the account itself too, so a dialogue with one friend gives 2.
     */
    @Override
    public int getUsersCount(){
        return _users.size();
    }

    /**
     * The account's own profile is skipped. A repeated user id replaces the stored decorator but
     * isn't appended to the id list again, so the order and slot 1 stay stable.
     */
    protected void addUser(IPublicProfile profile){
        if(StringHelper.equals(_usersIDs.get(MY_PROFILE), profile.getUserID()))
            return;
        if(_users.put(profile.getUserID(), new ProfilePropertiesDecorator(getEnvironment(), profile)) == null)
            _usersIDs.add(profile.getUserID());
    }

    /**
     * initMessage stamps the message and records its UUID as outgoing before the parcel is queued.
     */
    protected IChatMessage send(MessageDecorator message){
        IChatMessage item = initMessage(message);
        sendParcel(new ChatParcel().addDecorator(message));
        return item;
    }

    /**
     * Events need the room's chat id, so nothing is queued before a room arrives.
     */
    protected void sendEvent(int event, int broadcastType, int messageNumber){
        if(getChatRoom() == null)
            return;

        sendParcel(new ChatParcel().addEvent(createEvent(event, broadcastType, messageNumber)));
    }

    @Override
    public void addOutgoingMessageGuid(String guid) {
        _outgoingMessages.add(guid);
    }

    /**
     * Requires a room, since getChatRoom() is used without a null check. Marks the message as
     * unconfirmed with id -1 and number 0, keeps an existing UUID or builds one from the chat id,
     * and records it as outgoing. For messages with an asset, the members' endpoints are written
     * into the data model; a JSONException is only logged and the message is still returned.
     */
    protected IChatMessage initMessage(IChatMessage message) {
        ChatRoom room = getChatRoom();
        message.setChatUID(room.getChatId());
        message.setChatId(room.getId());
        message.setUserId(myProfile().getId());
        message.setUserUID(myProfile().getUserID());
        message.setMessageId(-1);
        message.setMessageNumber(0);
        if(StringHelper.isEmpty(message.getUuid()))
            message.setUuid(BuilderMessage.getUUID(room.getChatId()));
        addOutgoingMessageGuid(message.getUuid());
        if(message.hasAsset()) {
            try {
                message.getDataModel(false).setEndpoints(getEndpoints());
            } catch (JSONException e) {
                LogWriter.e(e);
            }
        }
        return message;
    }

    /**
     * Stamps the model's underlying entry and sends it in one parcel together with a type 0 event.
     */
    protected IChatMessage send(MessageProducer producer, MessageModel message) {
        EntryChatMessage entry = message.getMessage();
        initMessage(entry);
        return sendMessage(entry);
    }

    protected EntryChatMessage sendMessage(EntryChatMessage message){
        sendParcel(new ChatParcel().addMessage(message).addEvent(createEvent(0)));
        return message;
    }

    private void sendParcel(ChatParcel parcel){
        getEnvironment().getChatApiClient().getCore().getMessageQueue().addMessage(parcel);
    }

    /**
     * Only messages with a positive id are passed to the asset manager; any exception from cancel
     * is logged and swallowed.
     */
    @Override
    public void stopSendAsset(IChatMessage message) {
        if(message.getMessageId() > 0) {
            try {
                getAssetManager().cancel(message);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }

    private IChatMessage createEvent(int event) {
        return createEvent(event, 0, 0);
    }

    /**
     * Events are addressed to every id in the member list, including the account itself, and go
     * through initMessage like normal messages.
     */
    private IChatMessage createEvent(int event, int broadcastType, int messageNumber){
        return initMessage(BuilderMessage.createEventMessage(event, broadcastType, messageNumber, getBroadcastReceivers(),
                _chatRoom.getChatId()));
    }

    private List<String> getBroadcastReceivers() {
        return _usersIDs;
    }

    /**
     * Maps each member to its current endpoint, or to null when that is 0 or less, through
     * Functions.mapDistinct, then joins the ids with commas. An empty result gives an empty
     * string.
     */
    private String getEndpoints() {
        List<Integer> ids = Functions.mapDistinct(_users.values(), (f) ->{
            int endpoint = f.getPublicProfile().getCurrentEndpoint();
            return endpoint > 0 ? endpoint : null;
        });

       return ids.size() > 0 ? TextUtils.join(",", ids) : "";
    }

    /**
     * Matches only messages that are not incoming and whose GUID was recorded through
     * addOutgoingMessageGuid.
     */
    @Override
    public boolean containsOutMessage(MessageModel message){
        return !message.isIncoming() && _outgoingMessages.contains(message.getGuid());
    }

    /**
     * Set.add returns false for a GUID already seen, which updateRange uses to skip duplicates.
     */
    @Override
    public boolean addMessageUUID(MessageModel item){
        return _messageUUIDs.add(item.getGuid());
    }

    @Override
    public boolean containsMessageUUID(MessageModel item){
        return _messageUUIDs.contains(item.getGuid());
    }

    @Override
    public int getChatType(){
        ChatRoom room = _chatRoom;
        return room != null ? room.getType() : -1;
    }

    @Override
    public String getMyTranslateLanguage() {
        return HPLanguageHelper.getMyTranslateLanguage(getEnvironment());
    }

    /**
     * Prefers the account's top learning language. Failing that, it uses the friend's phrasebook
     * language if HPLanguageHelper accepts it as a translation language. Otherwise it falls back
     * to the default language.
     */
    @Override
    public String getTranslateLanguage(){
        String language = myProfile().getTopLearningLanguage();
        if(StringHelper.isEmpty(language)) {
            IProfileSimplePropertiesDecorator friend = friendProfile();
            language = friend != null ? friend.getPhrasebookLanguage() : null;
            if(language != null && !HPLanguageHelper.isTranslateLanguage(language, getEnvironment()))
                language = null;
        }
        if(StringHelper.isEmpty(language))
            language = HPLanguageHelper.getDefaultLanguage();
        return language;
    }

    /**
     * Languages follow the order of the member list, with the account first.
     */
    @Override
    public List<String> getLanguages() {
        return Functions.map(_usersIDs, uid -> getDialogueMember(uid).getPhrasebookLanguage());
    }

    @Override
    public Map<String, String> getLanguagesMap() {
        return Functions.toHashMap(_usersIDs, (k) -> k, (v) -> getDialogueMember(v).getPhrasebookLanguage());
    }

    public boolean containsUser(String userId){
        return Functions.find(_usersIDs, (uid) -> StringHelper.equals(uid, userId)) != null;
    }


    protected void onReceiveChatRoom(ChatRoom room) {

    }

    public boolean isActivated() {
        return _chatRoom != null;
    }

    /**
     * Gives 1 when there is no room or no friend; otherwise it asks the room for the state of the
     * friend's user id.
     */
    int getFriendState() {
        IProfileSimplePropertiesDecorator friend = friendProfile();
        return isActivated() && friend != null ? getChatRoom().getState(friend.getUserID()) : 1;
    }

    protected int getApproveState(String userId) {
        return isActivated() ? getChatRoom().getApproveState(userId) : 0;
    }

    public int getLastViewId() {
        return isActivated() ? getChatRoom().getLastViewId() : -1;
    }
}
