/*
 * Full contract for a chat room model. It combines the raw room data of IChatRoomModelRaw with
 * IChatRoomModelLite. It adds history paging, room status flags and per-message decorators (notes,
 * deletions, audio, acknowledgements, emotions). It also covers send restrictions, money-transfer
 * checks, last-seen tracking and lifecycle hooks. Screens drive it through onResume and onPause
 * and read its viewer context. Feedbacks are handed to a listener instead of being returned.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ERestrictionResult;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.loaders.messages.MessageViewerContext;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ModelNewMessagesLine;
import com.daltador.alive.servers.chat.chat_container.ControllerAbstractDialogue;
import com.daltador.alive.servers.chat.chat_container.IDialogueMember;
import com.daltador.alive.ui.view_controller.input_methods.IChatInputContext;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;
import com.daltador.alive.wallet.transfer.EPaymentStatus;
import com.daltador.chat.interfaces.IChatRoomModelLite;
import com.daltador.chat.servers.ILastSeenItem;

import java.util.SortedSet;

import org.json.JSONObject;

public interface IChatRoomModel extends IChatRoomModelRaw, IChatRoomModelLite {
    String getAvatarUri(String from);

    /**
     * Overloaded by moreHistory(Range), which takes an explicit range of messages to load.
     */
    void moreHistory();

    /**
     * Same signature as hasMoreMessages in IChatInfoModel.
     */
    boolean hasMoreMessages();

    boolean isSystem();

    boolean isGame();

    boolean isBlocked();

    boolean isActivated();

    boolean isOffline();

    boolean withHistory();

    void addEventFeedback(final IModelMessageSingle imm, final int position);

    /**
     * Both money-transfer checks, this one and isAllowMoneyTransfer, return an EPaymentStatus
     * rather than a boolean.
     */
    EPaymentStatus isGrantedABMoneyTransfer();

    void resetFeedbacks();

    void deleteChatHistory();

    void acceptPhotos();

    boolean isOfflineWithMessage();

    void setLastMessageId(final MessageModel messageModel);

    int getFriendsLastSeenId();

    void addEvent(int event);

    boolean hasNewMessages();

    boolean containsUser(String userId);

    /**
     * Overloaded for text and audio notes attached to the same kind of message.
     */
    void addDecoratorNotes(MessageModel msg, SendDataText note);

    void addDecoratorNotes(MessageModel msg, SendDataAudio note);

    void addDecoratorDeleted(MessageModel messageModel, int decoratorId);

    void addDecoratorDeletedByUser(MessageModel messageModel, int decoratorId);

    void addDecoratorAudio(MessageModel messageModel);

    void addDecoratorAck(MessageModel messageModel, MessageDecoratorModel decoratorModel);

    /**
     * Unlike the other decorator adders, this one returns a boolean.
     */
    boolean addDecoratorEmotion(MessageModel messageModel, final int emotionType);

    /**
     * The three can-checks return ERestrictionResult values instead of plain booleans.
     */
    ERestrictionResult canSendPhotos();

    ERestrictionResult canSendMessage();

    ERestrictionResult canReportUser();

    IChatInputContext inputContext();

    int getDeletedToMessageNumber();

    int getLastSeenMessageNumber();

    String getLastSeenMessageTime();

    void setViewerContext(MessageViewerContext messageViewerContext);

    void moreHistory(final Range range);

    long getStableId(IChatItem h);

    MessageViewerContext getViewerContext();

    JSONObject toJSON();

    boolean isPhotosDisabled();

    IDialogueMember getDialogueMember(final MessageModel model);

    void onPause();

    void onResume(ControllerAbstractDialogue.IDialogActivityCallback dialogActivityCallback);

    IPhrasebookController phrasebookController();

    /**
     * Same signature as isAllowDelete in IChatInfoModel.
     */
    boolean isAllowDelete();

    void moveToIgnore();

    int getLastIncomingMessageId();

    /**
     * Counterpart of getLastIncomingMessageId, which reads the id stored here.
     */
    void setLastIncomingMessageId(int messageId);

    boolean isMediaRestricted();

    void addNewMessagesLine(ModelNewMessagesLine mnml);

    EPaymentStatus isAllowMoneyTransfer();

    int getLastViewId();

    /**
     * Takes a whole last-seen item, while getLastViewId returns only an int.
     */
    void setLastViewId(ILastSeenItem message);

    IHPAccountEnvironment getEnvironment();

    /**
     * The feedback pieces arrive as a sorted set passed to the listener, not as a return value.
     */
    void getFeedbacks(Functions.IAction1<SortedSet<Piece>> listener);
}
