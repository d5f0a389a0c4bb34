/*
 * Builds notification Piece records from chat messages and moment activity, with no state of its
 * own: every member is static. Each chat builder either returns null when the message should
 * produce no piece, or fills a fresh Piece with the chat piece type, the message type as subtype,
 * channel 1, the chat id as sender, a token (empty string when none is given), a dependsOn
 * grouping key, a random UUID marker and state 0. Each chat piece's meta carries exactly one
 * NotificationEntry with the message id, number, type2, time, styles and display text. The
 * notification flag is forced to 1 when bit 0x20 of the room's local state is set; otherwise
 * getNotificationState decides it.
 */
package com.daltador.alive.servers.web.processors.pieces;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.pieces.PieceMetaFields;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.servers.MessageUtils;
import com.daltador.alive.servers.push.NotificationEntry;
import com.daltador.alive.wallet.pieces.IPieceTransferInfo;
import com.daltador.alive.wallet.pieces.JTransferInfo;
import com.daltador.chat.entities.EntriesPayment;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.ParametersDecoratorCall;
import com.daltador.moment.jemodels.MomentActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PiecesBuilder {
    /**
     * Prefix of the dependsOn key built by getChatDependsOn, giving "chat:<chatId>".
     */
    public static final String CHAT = "chat";

    private static final String DECORATOR = "decorator";
    private static final String UNDERLINE = "_";
    private static final String COLON = ":";

    /**
     * Data-model type that a call message must carry for createDecoratorPiece to build a piece for
     * it.
     */
    private static final int DECLINE_CALL = 2;

    /**
     * Returns null in two cases. The first is when the parent message number is at or below the
     * room's deleted-to number: with deleted-to 10, parents 1 to 10 give null and parent 11 goes
     * on. The second is a call message whose data type is not DECLINE_CALL, that has no call
     * decorator params, or whose caller id is empty or differs, ignoring case, from the message
     * sender. msg is cast to MessageDecorator further down, so any other message type throws
     * ClassCastException.
     */
    static Piece createDecoratorPiece(final ChatRoom chatRoom,
                                      final String accountId, final IChatMessage msg, final String pushToken) {
        int parentMessageNumber = msg.getDataModel(false).getParentMessageNumber();

        if (chatRoom.getDeletedToMessageNumber() >= parentMessageNumber){
            return null;
        }
        ParametersDecoratorCall callDecoratorParams = null;
        if (msg.isCall()) {
            MessageData dataModel = msg.getDataModel(false);
            if (dataModel == null || dataModel.getType() != DECLINE_CALL) {
                return null;
            }

            callDecoratorParams = dataModel.getCallDecoratorParams();

            if (callDecoratorParams == null) {
                return null;
            }
            if (StringHelper.isEmpty(callDecoratorParams.getCallerId()) ||
                    !callDecoratorParams.getCallerId().equalsIgnoreCase(msg.getUserUID())) {
                return null;
            }
        }

        Piece piece = new Piece();
        piece.setCount(1);
        piece.setType(chatRoom.getChatPieceType());
        piece.setSubType(msg.getType());
        piece.setChannel(1);
        piece.setSender(chatRoom.getChatId());
        piece.setToken(TextUtils.isEmpty(pushToken) ? "" : pushToken);
        // Calls share the chat-wide key. Other decorators get a per-message key: chat "c1" and
        // message 42 give "decorator:c1_42".
        piece.setDependsOn(msg.isCall() ? getChatDependsOn(chatRoom.getChatId()) : DECORATOR + COLON + chatRoom.getChatId()
                + UNDERLINE + msg.getMessageId());

        piece.setMarker(UUID.randomUUID().toString());
        piece.setOrigin("Lch");
        piece.setState(0);


        PieceMetaFields meta = piece.getMeta();

        // Only rooms of type 2 with a non-empty type argument get a reference name.
        if (chatRoom.getType() == 2 && !TextUtils.isEmpty(chatRoom.getTypeArg()))
            meta.setReferenceName(chatRoom.getTypeArg());

        // Bit 0x20 of the local state always yields notification 1. Without it, the user's room
        // state and the message number decide the flag.
        int ntfState = (chatRoom.getLocalState() & 0x20) != 0 ?
                1 : getNotificationState(chatRoom.getState(accountId), msg);

        piece.setNotification(ntfState);

        // The sender is stored both as the single user id and in the user id list.
        meta.setUserId(msg.getUserUID());
        meta.addUserId(msg.getUserUID());

        meta.setExpiredPeriod(msg.getDataModel(false).getBadgesExpiredPeriod());

        // callDecoratorParams is non-null only for call messages that passed the checks above, so
        // missed calls are copied only for those, and only when positive.
        if (callDecoratorParams != null && callDecoratorParams.getMissedCalls() > 0)
            meta.setMissedCalls(callDecoratorParams.getMissedCalls());


        //entry initiation
        MessageDecorator currentMessage = (MessageDecorator) msg;
        int parentId = currentMessage.getParentId();

        MessageData dataModel = msg.getDataModel(false);
        NotificationEntry entry = new NotificationEntry();
        entry.setMessageId(msg.getMessageId());
        entry.setMessageNumber(msg.getMessageNumber());
        entry.setType2(msg.getType2());
        entry.setTime(msg.getDateString());

        entry.setMessage(MessageUtils.getPieceMessageDecorator(msg));

        entry.setParentMessageId(parentId);

        entry.setVisibleStyle(dataModel.getVisibleStyle());
        entry.setSenderStyle(dataModel.getSenderStyle());

        // The parent message number read at the top of the method is stored on the entry.
        entry.setParentMessageNumber(parentMessageNumber);

        meta.addEntry(entry);
        //entry finalization
        meta.setChatType(chatRoom.getType());
        return piece;
    }

    /**
     * Returns null for non-game messages and for game step-info-status messages.
     */
    static Piece createChatGamePiece(final ChatRoom chatRoom, final String accountId,
                                     final IChatMessage message, final String token) {

        final String chatId = chatRoom.getChatId();
        final String senderId = message.getUserUID();

        boolean isGame = message.isGame();
        if(!isGame || message.isGameStepInfoStatus())
            return null;

        Piece piece = new Piece();
        piece.setType(chatRoom.getChatPieceType());
        piece.setSubType(message.getType());
        piece.setChannel(1);
        piece.setSender(chatId);
        piece.setToken(TextUtils.isEmpty(token) ? "" : token);
        piece.setDependsOn(getChatDependsOn(chatId));
        piece.setMarker(UUID.randomUUID().toString());
        piece.setOrigin("Lch");
        piece.setState(0);
        piece.setCount(1);

        // Derived from type2 and used twice: to filter the notification and to choose which round
        // data goes into meta.
        Common.EGameInfoStepType stepInfoType = Common.EGameInfoStepType.fromInt(message.getType2());

        if ((chatRoom.getLocalState() & 0x20) != 0) {
            piece.setNotification(1);
        }else {
            int ntfState = getNotificationState(chatRoom.getState(accountId), message);

            // A standard notification (1) is narrowed only when the GAME_SETTINGS bits are not all
            // set in the type. It stays 1 only for step types in getAllowedGameTypes, and an
            // ANSWER_STEP_STATUS step with answer state 1 is still silenced to 0.
            if (ntfState == 1 &&
                    (message.getType() & MessageType.GAME_SETTINGS) !=  MessageType.GAME_SETTINGS){
                //Allowed game types enable notification only
                Set<Common.EGameInfoStepType> gameTypes = new HashSet<>(Arrays.asList(Common.EGameInfoStepType.getAllowedGameTypes()));
                if (!gameTypes.contains(stepInfoType))
                    ntfState = 0;
                else
                    if (stepInfoType == Common.EGameInfoStepType.ANSWER_STEP_STATUS && message.getDataModel(false).getAnswerState() == 1)
                        ntfState = 0;
            }

            piece.setNotification(ntfState);
        }

        PieceMetaFields meta = piece.getMeta();
        meta.setUserId(senderId);

        meta.setExpiredPeriod(message.getDataModel(false).getBadgesExpiredPeriod());

        MessageData dataModel = message.getDataModel(false);
        //entry initialization
        NotificationEntry entry = new NotificationEntry();

        entry.setMessageId(message.getMessageId());
        entry.setMessageNumber(message.getMessageNumber());
        entry.setType2(message.getType2());
        entry.setTime(message.getDateString());

        entry.setVisibleStyle(dataModel.getVisibleStyle());
        entry.setSenderStyle(dataModel.getSenderStyle());

        String messageText = MessageUtils.getPieceMessageGame(message, accountId);
        entry.setMessage(StringsHelper.replaceSmiles(messageText));

        // Runs only when every GAME_STEP_INFO bit is set. A finish step stores its reason, a
        // question or answer step stores the question number as the game round, and any other step
        // type adds nothing.
        if((message.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO)
            switch (stepInfoType){
                case FINISH_STEP_STATUS:
                    int gameFinishReason = message.getDataModel(false).getReason();

                    meta.setGameFinishReason(gameFinishReason);
                    break;
                case QUESTION_STEP_STATUS:
                case ANSWER_STEP_STATUS:
                    int questionNumber = message.getDataModel(false).getQuestionNumber();
                    meta.setGameRound(questionNumber);
                    break;

            }

        meta.addEntry(entry);

        //entry finalization
        meta.setChatType(chatRoom.getType());
        return piece;
    }

    /**
     * Call messages never get a piece here. Payment data and localized text are resolved inside a
     * try block: any exception is logged and the entry keeps an empty message, so a failure there
     * never stops the piece from being returned.
     */
    static Piece createChatPiece(final IAccountContext env,
                                 final ChatRoom chatRoom, final IChatMessage msg,
                                 final String pushToken, String cultureText) {
        if (msg.isCall()) {
            return null;
        }

        Piece piece = new Piece();
        piece.setType(chatRoom.getChatPieceType());
        piece.setSubType(msg.getType());
        piece.setChannel(1);
        piece.setSender(chatRoom.getChatId());
        piece.setToken(TextUtils.isEmpty(pushToken) ? "" : pushToken);
        piece.setDependsOn(getChatDependsOn(chatRoom.getChatId()));
        piece.setMarker(UUID.randomUUID().toString());
        piece.setOrigin("Lch");
        piece.setState(0);


        PieceMetaFields meta = piece.getMeta();

        if (chatRoom.getType() == 2 && !TextUtils.isEmpty(chatRoom.getTypeArg()))
            meta.setReferenceName(chatRoom.getTypeArg());

        int ntfState = (chatRoom.getLocalState() & 0x20) != 0 ?
                1 : getNotificationState(chatRoom.getState(env.getAccountID()), msg);

        piece.setNotification(ntfState);

        meta.addUserId(msg.getUserUID());

        meta.setExpiredPeriod(msg.getDataModel(false).getBadgesExpiredPeriod());

        MessageData dataModel = msg.getDataModel(false);
        //entry initialization
        NotificationEntry entry = new NotificationEntry();

        entry.setMessageId(msg.getMessageId());
        entry.setMessageNumber(msg.getMessageNumber());
        entry.setType2(msg.getType2());
        entry.setTime(msg.getDateString());
        String messageText = "";
        try
        {
            if (msg.isPayment()){
                EntriesPayment paymentOrder = msg.getDataModel(false).getPaymentOrder();
                if (paymentOrder != null){
                    JTransferInfo info = new JTransferInfo();
                    // Copies the order's PIECE_FIELDS into the transfer info, renaming "id" to
                    // "order_id" and keeping every other field name.
                    info.addMany(paymentOrder.toJObject(), EntriesPayment.PIECE_FIELDS, field -> {
                        if ("id".equals(field))
                            return "order_id";
                        return field;
                    });
                    entry.setTransferInfo(info);
                }
            }

            if (msg.getType() == MessageType.PAYMENT){
                // For PAYMENT-typed messages the text comes from this message's transfer info.
                IPieceTransferInfo transferInfo = entry.getTransferInfo();
                messageText  = MessageUtils.getPiecePaymentText(meta.getUserName(), transferInfo.getPaymentType(), transferInfo.getPaymentAmount(), transferInfo.getPaymentCurrency());
            }else
                messageText  = StringsHelper.replaceSmiles(getMessageText(env, chatRoom, msg, cultureText));
        }catch (Exception e){
            LogWriter.e(e);
        }
        entry.setMessage(messageText);
        entry.setVisibleStyle(dataModel.getVisibleStyle());
        entry.setSenderStyle(dataModel.getSenderStyle());

        meta.addEntry(entry);
        //entry finalization
        meta.setChatType(chatRoom.getType());
        // Unlike the other builders, count is never set directly; it is raised by one from the
        // Piece's starting value.
        piece.setCount(piece.getCount() + 1);
        return piece;
    }

    /**
     * Moment pieces always have type 8, sender "moment", origin "Mom", an empty token and
     * notification 1. The count and the meta max date come straight from the activity.
     */
    static Piece createMomentPiece(final MomentActivity activity) {
        Piece piece = new Piece();
        piece.setType(8);
        piece.setSubType(activity.Type);
        piece.setSender("moment");
        piece.setDependsOn(getDependsMomentOn(activity.Type));
        piece.setToken("");
        piece.setState(0);
        piece.setCount(activity.Count);
        piece.setNotification(1);
        piece.setMarker(UUID.randomUUID().toString());
        piece.setOrigin("Mom");
        piece.setChannel(1);

        PieceMetaFields meta = piece.getMeta();
        meta.setMaxDate(activity.MaxTime);
        return piece;
    }



    /**
     * Only messages whose type has both the TEXT and LOCALIZED bits look up the text for
     * cultureText, falling back to the default entry. If that is still empty, or the type does not
     * match, the text comes from MessageUtils.getMessageText for the room type.
     */
    private static String getMessageText(IAccountContext env,
                                        ChatRoom room, IChatMessage message,
                                        String cultureText) {

        String text = null;
        int type = MessageType.TEXT | MessageType.LOCALIZED;
        if ((message.getType() & type) == type){
            EntriesText entries =  message.getDataModel(false).getTexts();
            text = entries.get(cultureText);
            if(TextUtils.isEmpty(text))
                text = entries.getDefault();
        }

        return TextUtils.isEmpty(text) ? MessageUtils.getMessageText(env, message, room.getType()) : text;
    }

    /**
     * Maps the moment type to its group and appends the type: 1 gives "followers:1", 5 gives
     * "comments:5", and 4 gives "undefined:4".
     */
    private static String getDependsMomentOn(final int momentType) {
        String group;
        switch (momentType) {
            case 1:
                group = "followers";
                break;
            case 2:
                group = "reactions";
                break;
            case 3:
            case 5:
                group = "comments";
                break;
            default:
                group = "undefined";
                break;
        }
        return group + ":" + momentType;
    }

    static String getChatDependsOn(final String chatId) {
        return CHAT + ":" + chatId;
    }

    /**
     * Returns 0 only when state is 1 and the message number is above 1. With state 1, message 1
     * gives 1 and message 3 gives 0; any other state gives 1.
     */
    private static int getNotificationState(final int state, final IChatMessage msg) {
        return state == 1 && msg.getMessageNumber() > 1 ?
                0 : 1;
    }
}
