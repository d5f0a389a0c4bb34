/*
 * Reads stored chat messages for one dialogue controller and turns them into view models keyed by
 * GUID, while keeping the controller's top and bottom message bounds up to date. find loads
 * messages by global id through the environment's data provider and widens the bounds for each one
 * whose GUID the controller already knows. It then drops meta, hint and service messages. One
 * ForceReleaseMessageContainer is passed to isReleaseMessage for every service message in the
 * loop; it keeps the highest-id matching one, which is added to the result once, after the loop.
 * hasDateSeparator uses the stream's shared set of date separators to tell whether a day has
 * already been seen.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.MessageType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractChatMessageReader {
    final static int STEP = 30;
    private final ControllerAbstractDialogue _controller;
    private final MessagesStreamBase _stream;

    /**
     * Shared, fixed MessageType values whose in() check classifies each message in isMetaMessage,
     * isHint and isServiceMessage.
     */
    static final MessageType MetaType = new MessageType(MessageType.CHAT_META_MESSAGE);
    static final MessageType HintType = new MessageType(MessageType.HINT);
    static final MessageType ServiceType = new MessageType(MessageType.SERVICE);

    AbstractChatMessageReader(ControllerAbstractDialogue chatRoomModel, MessagesStreamBase stream){
        _controller = chatRoomModel;
        _stream = stream;
    }

    protected IHPAccountEnvironment getEnvironment() {
        return getController().getEnvironment();
    }

    public ControllerAbstractDialogue getController(){
        return _controller;
    }

    public MessagesStreamBase getStream(){
        return _stream;
    }

    /**
     * Passes each meta message to addMetaMessage as a side effect before returning true.
     */
    static boolean isMetaMessage(MessageModel message){
        boolean isMeta = MetaType.in(message.getType());
        if(isMeta)
            addMetaMessage(message);
        return isMeta;
    }

    static boolean isServiceMessage(MessageModel message) {
        return ServiceType.in(message.getType());
    }

    /**
     * Only messages with a positive id whose GUID is already registered can move the range; any
     * other message leaves it alone and returns true. For a known message it returns true when
     * either bound moved and false when the message lies strictly inside. For example, with top id
     * 10 and bottom 50, id 30 returns false, while id 5 moves the top and returns true through
     * topChanged.
     */
    boolean updateRangeByExistedMessages(MessageModel message) {
        int messageId = message.getMessageId();
        boolean updated = true;
        if(messageId > 0 && _controller.containsMessageUUID(message)){
            IChatRoomModel controller = getController();

            boolean topChanged = false;
            MessageModel topMessage = controller.getTopMessage();
            if(topMessage == null || message.getMessageId() < topMessage.getMessageId()) {
                controller.setTopMessage(message);
                topChanged = true;
            }
            MessageModel bottomMessage = controller.getBottomMessage();
            if(bottomMessage == null || message.getMessageId() > bottomMessage.getMessageId()){
                controller.setBottomMessage(message);
                updated = true;
            }else{
                updated = topChanged;
            }
        }
        return updated;
    }

    /**
     * Registers the GUID first, so a duplicate returns false and touches nothing. Messages with an
     * id of 0 or less, such as those initMessage prepares with id -1, count as added but don't
     * move the range. Otherwise a lower id becomes the top and a higher id the bottom, and the
     * first positive-id message becomes both.
     */
    boolean updateRange(MessageModel message) {
        IChatRoomModel controller = getController();
        if(!controller.addMessageUUID(message))
            return false;

        if (message.getMessageId() <= 0)
            return true;

        MessageModel topMessage = controller.getTopMessage();
        if (topMessage == null || message.getMessageId() < topMessage.getMessageId())
            controller.setTopMessage(message);

        MessageModel bottomMessage = controller.getBottomMessage();
        if (bottomMessage == null || message.getMessageId() > bottomMessage.getMessageId())
            controller.setBottomMessage(message);
        return true;
    }

    /**
     * Returns an empty map for null or empty input without touching storage. Results are keyed by
     * GUID, so if two loaded messages share a GUID only the later one is kept.
     */
    public Map<String, IChatItem> find(List<Integer> ids) {
        ForceReleaseMessageContainer itemIdRef = new ForceReleaseMessageContainer();
        if(ids == null || ids.size() == 0)
            return new HashMap<>();

        ControllerAbstractDialogue controller = getController();
        Map<String, IChatItem> result = new HashMap<>();
        // The range is updated for every loaded message, including the ones filtered out below.
        for(MessageModel item : getMessagesById(ids)) {
            updateRangeByExistedMessages(item);
            // Because of short-circuiting, isReleaseMessage runs only for service messages. It may
            // record the message in itemIdRef even though the message itself is skipped here.
            if (isMetaMessage(item) || isHint(item) || (isServiceMessage(item) && !isReleaseMessage(item, itemIdRef)))
                continue;
            result.put(item.getGuid(), ModelMessageBase.createViewModel(item,controller));
        }
        // The message kept in the holder is added after the loop, so it appears at most once
        // however many messages matched.
        if(itemIdRef.isValid())
            result.put(itemIdRef.getMessage().getGuid(),
                    ModelMessageBase.createViewModel(itemIdRef.getMessage(), controller));
        return result;
    }

    private List<MessageModel> getMessagesById(List<Integer> ids) {
        return getEnvironment().getDataProviders().messages().getByChatMessageGlobalIds(getController().getChatRoomId(), ids);
    }

    static boolean isHint(MessageModel message) {
        return HintType.in(message.getType());
    }

    static private void addMetaMessage(MessageModel message) {

    }

    /**
     * Records the message when type2 and type3 are both 2, it was sent by the current account, and
     * it carries the chat's last message number. Among such messages the highest id wins, since an
     * empty holder reports id 0. It returns false in every case.
     */
    boolean isReleaseMessage(MessageModel message, final ForceReleaseMessageContainer previousReleaseMessageId){
        if( message.getType2() == 2
                && message.getType3() == 2
                && message.getUserUID().compareTo(getEnvironment().getAccountID()) == 0
                && getController().getLastMessageNumber() == message.getMessageNumber()) {
            if(message.getMessageId() > previousReleaseMessageId.getMessageId())
                previousReleaseMessageId.setMessage(message);
        }
        return false;
    }

    /**
     * Adds the message's day key to the stream's set. Returns true when that day was already
     * present and false for the first message of a day.
     */
    boolean hasDateSeparator(MessageModel item) {
        return !( _stream.getDateSeparators().add(ChatTime.toDateSeparator(item.getDate())) );
    }

    /**
     * Mutable holder that lets isReleaseMessage report a chosen message back to find; a null
     * message means none has been chosen yet.
     */
    static class ForceReleaseMessageContainer {
        private MessageModel _forceReleaseMessage;

        boolean isValid() {
            return _forceReleaseMessage != null;
        }

        public MessageModel getMessage() {
            return _forceReleaseMessage;
        }

        public void setMessage(MessageModel message) {
            _forceReleaseMessage = message;
        }

        public int getMessageId(){
            return _forceReleaseMessage != null ? _forceReleaseMessage.getMessageId() : 0;
        }
    }
}
