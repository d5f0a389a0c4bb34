/*
 * Drives a free-form, non-game dialogue with one friend: it binds the free chat room, turns each
 * kind of send data into a chat message, screens outgoing calls and sends wallet prompts. Every
 * send goes through sendAbstractActivity, which either sends at once or, when no room exists yet,
 * queues the send and requests a room. sendMessage stamps the chat id, runs a per-type builder
 * that may first rename media through the media processor, tells the callback, then sends. Image
 * and video files are built into send data on a background executor before taking the same path.
 * The VoIP engine callback is attached on resume and detached on pause.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.content.Intent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.phrasebook.PhrasesModule;
import com.daltador.alive.entities.profile.IProfileSimplePropertiesDecorator;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ERestrictionResult;
import com.daltador.alive.help_classes.FileUtil;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.chat_input.MessageImageBuilder;
import com.daltador.alive.help_classes.chat_input.MessageVideoBuilder;
import com.daltador.alive.help_classes.chat_input.SendData;
import com.daltador.alive.help_classes.chat_input.SendDataAdvertisement;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataImage;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.chat_input.SendDataRaw;
import com.daltador.alive.help_classes.chat_input.SendDataSticker;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.chat_input.SendDataTranslation;
import com.daltador.alive.help_classes.chat_input.SendDataVideo;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.IChatRoomNormalModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.voip.IEngineVoip;
import com.daltador.alive.servers.chat.voip.IEngineVoipHandlerListener;
import com.daltador.alive.ui.activities.ActivityAttachEmail;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;
import com.daltador.alive.ui.view_controller.input_methods.InputChatContext;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookChatController;
import com.daltador.chat.entities.EntriesButtonLink;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.chat.servers.chat.MessageProducer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ControllerDialogueFree extends ControllerAbstractDialogue implements IChatRoomNormalModel, IEngineVoipHandlerListener {

    private final IPhrasebookController _phrasebookController;
    private final InputChatContext _inputContext;
    private IEngineVoip _engineVoip;
    private final IDialogueMessagesStream _messagesStream;

    ControllerDialogueFree(final ActiveConversation activeConversation) {
        super(activeConversation);

        // The free room can be absent here; it is then created on the first send, in
        // sendAbstractActivity.
        IChatRoom chatRoom = activeConversation.getContext().freeChat();
        if (chatRoom != null) {
            setChatRoom((ChatRoom) chatRoom);
        }

        _phrasebookController = new PhrasebookChatController(this, PhrasesModule.getInstance(getEnvironment()));
        _inputContext = new InputChatContext(this);
        _messagesStream = new DialogueFreeMessagesStream(this);
    }

    @Override
    public void onResume(IDialogActivityCallback callback) {

        // A repeated resume returns early, so the callback is not passed to super or to the engine
        // twice.
        if (isResumed())
            return;

        super.onResume(callback);

        // The engine is looked up again on each resume; when it is null, no callback is set.
        _engineVoip = getVoipEngine();
        if (_engineVoip != null) {
            _engineVoip.setCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Detaching the callback stops the engine from reporting into this controller while it is
        // paused.
        if (_engineVoip != null) {
            _engineVoip.setCallback(null);
        }
    }

    @Override
    public void putMessage(EntryChatMessage messageEntry) {
        // Messages are taken only when the controller is activated. The uuid is recorded as an
        // outgoing guid before the callback is told, and no send is issued here.
        if (isActivated()) {
            addOutgoingMessageGuid(messageEntry.getUuid());
            MessageModel messageModel = new MessageModel(messageEntry);
            getCallback().onBeforeSendMessage(this, messageModel);
        }
    }

    @Override
    IDialogueMessagesStream messagesStream() {
        return _messagesStream;
    }

    @Override
    public InputChatContext inputContext() {
        return _inputContext;
    }

    @Override
    public IPhrasebookController phrasebookController() {
        return _phrasebookController;
    }

    private void onBeforeSendActivity(MessageModel messageModel) {
        getCallback().onBeforeSendMessage(this, messageModel);
    }

    /**
     * Single entry point for one outgoing item; nothing happens unless sending is allowed. Without
     * a room, the send is queued with addWaitMessage before createChatRoom is asked for one. The
     * queued lambda calls sendMessage with the same data and builder.
     */
    private <T extends SendData> void sendAbstractActivity(final T sendData, final Functions.IF1<EntryChatMessage, T> createMessageFunc) {
        if (!isAllowSendingMessages())
            return;

        if (getChatRoom() == null) {
            addWaitMessage(() -> sendMessage(sendData, createMessageFunc));
            createChatRoom();
        } else {
            sendMessage(sendData, createMessageFunc);
        }
    }

    private <T extends SendData> void sendMessage(final T sendData, final Functions.IF1<EntryChatMessage, T> createMessageFunc) {
        // Order matters here: the chat id is set before the builder runs, and the callback hears
        // about the message before send is called with the producer.
        sendData.setChatId(getChatRoom().getChatId());
        EntryChatMessage messageEntry = createMessageFunc.call(sendData);
        MessageModel messageModel = new MessageModel(messageEntry);
        onBeforeSendActivity(messageModel);
        send(sendData.getProducer(), messageModel);
    }

    @Override
    public void sendActivity(final SendDataPhrasebook sendPhrasebookActivity) {
        // The languages map is filled before sending. The phrase usage count is bumped after
        // sendAbstractActivity returns, whether the item was sent, queued or refused.
        sendPhrasebookActivity.Unls = getLanguagesMap();
        sendAbstractActivity(sendPhrasebookActivity, sd -> {
            getMediaProcessor().prepare(sd);
            return BuilderMessage.createMessage(sd, BuilderMessage.EPosition.CHAT_AUDIO);
        });
        incrementPhraseUsing(sendPhrasebookActivity.PhraseModel);
    }

    @Override
    public void sendActivity(final SendDataRaw sendData) {
        sendAbstractActivity(sendData, BuilderMessage::createMessage);
    }

    @Override
    public void sendActivity(SendDataAudio sendData) {
        sendAbstractActivity(sendData, sd -> {
            getMediaProcessor().prepare(sd);
            return BuilderMessage.createMessage(sd, BuilderMessage.EPosition.CHAT_AUDIO);
        });
    }

    @Override
    public void sendActivity(SendDataTranslation sendData) {
        sendAbstractActivity(sendData, sd -> {
            // Only the translation's audio part is renamed; prepare ignores a null audio item.
            getMediaProcessor().prepare(sendData.getAudio());
            return BuilderMessage.createMessageTranslation(sd, BuilderMessage.EPosition.CHAT_AUDIO);
        });
    }

    @Override
    public void sendActivity(final SendDataText sendData) {
        sendAbstractActivity(sendData, BuilderMessage::createMessage);
    }

    /**
     * Private path used by sendActivateWallet for the button-and-text message.
     */
    private void sendActivity(final SendDataAdvertisement sendData) {
        sendAbstractActivity(sendData, BuilderMessage::createMessage);
    }

    @Override
    public void sendActivity(SendDataSticker sendData) {
        sendAbstractActivity(sendData, BuilderMessage::createMessage);
    }

    private void sendMultipleVideo(final List<SendDataVideo> items) {
        sendMediaActivity(items, sd -> {
            getMediaProcessor().prepare(sd);
            return BuilderMessage.createMessage(sd);
        });
    }

    private void sendMultipleImage(final List<SendDataImage> items) {
        sendMediaActivity(items, sd -> {
            getMediaProcessor().prepare(sd);
            return BuilderMessage.createMessage(sd);
        });
    }

    /**
     * Null items are skipped, and each remaining item goes through sendAbstractActivity on its
     * own, so some may send at once while others queue. If at least one went out, the media
     * warning is raised when there is no room or when flag value 1 is set in the friend's content
     * flags. For example, flags 3 give 3 & 1 = 1 and warn, while flags 2 give 0 and do not.
     */
    private <T extends SendData> void sendMediaActivity(List<T> sendDataList, final Functions.IF1<EntryChatMessage, T> createMessageFunc) {
        if (!isAllowSendingMessages())
            return;

        boolean sent = false;
        for (final T sendData : sendDataList) {
            if (sendData != null) {
                sendAbstractActivity(sendData, createMessageFunc);
                sent = true;
            }
        }

        if (sent) {
            String messageProducerId = friendProfile().getUserID();
            ChatRoom chatRoom = getChatRoom();
            if (chatRoom == null || (chatRoom.getContentFlags(messageProducerId) & 1) != 0) {

                getCallback().onAcceptMediaWarning(this);
            }
        }
    }


    @Override
    public boolean isShowStickersSuggestions() {
        return getEnvironment().getUserConfig().isShowStickersSuggestions();
    }

    //region File
    @Override
    public void sendVideo(List<File> files) {
        // Videos and images share sendMedia and differ only in the builder and the multi-send
        // step.
        sendMedia(files, this::createTempVideo, this::sendMultipleVideo);
    }

    @Override
    public void sendImages(List<File> files) {
        sendMedia(files, this::createTempImages, this::sendMultipleImage);
    }

    @Override
    public void shareImage(String filepath) {
        shareImages(Functions.toArrayList(filepath));
    }

    @Override
    public void shareImages(List<String> filepaths) {
        // Any result other than None shows the photo warning and stops before any file is touched.
        ERestrictionResult cpRes = canSendPhotos();
        if (cpRes != ERestrictionResult.None) {
            showPhotosWarning(cpRes);
            return;
        }
        List<File> files = FileUtil.toFiles(filepaths);
        sendImages(files);
    }


    /**
     * Logs and returns null when building fails; sendMediaActivity later skips such nulls.
     */
    private SendDataVideo createTempVideo(File file) {
        try {
            return MessageVideoBuilder.build(getEnvironment(), file);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    private SendDataImage createTempImages(File file) {
        try {
            return MessageImageBuilder.build(getEnvironment(), file);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }


    /**
     * A null list is ignored; the rest runs on ExecutorHolder.EXECUTOR, so building and sending
     * happen off the caller's thread. Missing or null files are skipped, and a failing builder is
     * logged and passed over. Example: three files, one missing and one whose build returns null,
     * give tempFiles with two items, one of them null. The size check passes, so sendFunc runs and
     * drops the null.
     */
    private <T extends SendData> void sendMedia(
            final List<File> entries, final Functions.IF1<T, File> fileFunc, final Functions.IAction1<List<T>> sendFunc) {
        if (entries == null)
            return;


        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                List<T> tempFiles = new ArrayList<>(entries.size());
                for (File entry : entries) {
                    if (entry != null && entry.exists()) {
                        try {
                            tempFiles.add(fileFunc.call(entry));
                        } catch (Exception e) {
                            LogWriter.e(e);
                        }
                    }
                }
                if (tempFiles.size() > 0) {
                    sendFunc.run(tempFiles);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }


    //endregion

    //region Call

    @Override
    public boolean isCallSupported(final int callType) {
        // askSupportCall throws at the first failed check. Its message is then shown as a warning
        // on the chat-updates executor and false is returned; true comes back only when every
        // check passes.
        try {
            askSupportCall(callType);

            return true;
        } catch (ConversationException e) {
            ExecutorHolder.getChatUpdatesExecutor().execute(
                    () -> {
                        showWarning(ContextHelper.getString(R.string.action_restricted), e.getMessage(),  null);
                    }
            );
            return false;
        }
    }

    /**
     * The checks run in a fixed order, and the first failure decides the warning shown. The order
     * is: activation, then own verification or trust score depending on disableTSLogic, then own
     * VoIP restriction. Next come the friend's feature support and restrictions, friend state,
     * message history and approval, and last the region and global call switches.
     */
    private void askSupportCall(final int callType) throws ConversationException {
        if (!isActivated()) {
            throw Warning(R.string.this_call_could_not_be_started, null);
        }

        if (UpgradeRuleHelper.disableTSLogic()) {
            if (!ProfileExtensions.isVerified(myProfile())) {
                throw Warning(R.string.cannot_call_without_verify,
                        context -> context.startActivity(new Intent(context, ActivityAttachEmail.class)));
            }
        } else {
            if (!ProfileExtensions.isGoodTrustScore(myProfile())) {
                throw Warning(R.string.cannot_call_without_verify_ts,
                        context -> context.startActivity(ActivitySettings.createOpenTrustConfirmationIntent(context)));
            }
        }

        if (ProfileExtensions.hasVoipRest(myProfile(), 1)) {
            throw Warning(R.string.enable_call_functionality_before_calling,
                    context -> context.startActivity(ActivitySettings.createOpenVoipSettingsIntent(context)));
        }

        IProfileSimplePropertiesDecorator friendProfile = friendProfile();
        if (!ProfileExtensions.hasSupportFeature(friendProfile, 1024)) {
            throw Warning(R.string.ask_pal_about_update_calls_not_supported, null);
        }

        if (ProfileExtensions.hasVoipRest(friendProfile, 1)) {
            throw Warning(R.string.this_user_can_not_receive_calls, null);
        }

        // Only callType 2 adds the friend's restriction value 2 to the checks.
        if (callType == 2) {
            if (ProfileExtensions.hasVoipRest(friendProfile, 2)) {
                throw Warning(R.string.opponent_disabled_incoming_video_calls, null);
            }
        }

        int friendState = getFriendState();
        // Either bit blocks the call: a state of 5 has bit 1 set and throws, while a state of 2
        // has neither bit and passes.
        if ((friendState & 1) == 1 ||
                (friendState & 4) == 4) {
            throw Warning(R.string.this_call_could_not_be_started, null);
        }

        // Both parts must hold to block. No incoming message id with deleted-to 1 throws, while
        // deleted-to 5 lets the call through even without an incoming id.
        if ((getLastIncomingMessageId() <= 0) && (getDeletedToMessageNumber() <= 1)) {
            throw Warning(R.string.this_call_could_not_be_started, null);
        }

        if (getFriendApproveState() == 2) {
            throw Warning(R.string.this_user_can_not_receive_calls, null);
        }

        if (!UpgradeRuleHelper.upgradeToUseCalls()) {
            throw Warning(R.string.this_feature_is_unavailable_for_you_region, null);
        }

        if (UpgradeRuleHelper.disableCalls()) {
            throw Warning(R.string.outgoing_calls_is_disabled, null);
        }
    }
    //endregion

    //region Etc
    private IEngineVoip getVoipEngine() {
        return null;
    }

    @Override
    public void tryCall(final int callType, final int actionId) {

    }

    @Override
    public boolean hasActivateWallet() {
        return getConversationConfig().isMessageActivateWalletSent(friendProfile().getUserID());
    }

    @Override
    public void sendActivateWallet() {
        // Builds a single button with os, type and style 0 and a label from resources. It also
        // builds a text entry with the sender's first name formatted into it.
        EntriesButtonLink.ButtonLink buttonLink = new EntriesButtonLink.ButtonLink(new JSONObject());
        buttonLink.setOs(0);
        buttonLink.setType(0);
        buttonLink.setStyle(0);
        buttonLink.setText(ContextHelper.getString(R.string.activate_wallet));
        buttonLink.setLink("exampleapp://open?action=settings&subaction=wallet");

        EntriesButtonLink entries = new EntriesButtonLink();
        entries.putDefault(Functions.toArrayList(buttonLink));


        EntriesText entriesText = new EntriesText();
        entriesText.putDefault(String.format(ContextHelper.getString(R.string.user_wants_to_send_you_some_coins_not_active_wallet), myProfile().getFirstName()));

        // The sent marker is saved before the send, so hasActivateWallet reports true from here
        // on, even when sending is not allowed.
        getConversationConfig().saveMessageActivateWalletSent(friendProfile().getUserID());

        sendActivity(new SendDataAdvertisement(MessageProducer.USER, "", entries, entriesText));
    }
    @Override
    public void sendUpdateToSupportWallet() {
        // As with the wallet prompt, the marker for this friend is saved before the text is sent.
        getConversationConfig().saveMessageOldAppSent(friendProfile().getUserID());
        String text = String.format(ContextHelper.getString(R.string.user_wants_to_send_you_some_coins_old_app), myProfile().getFirstName());
        this.sendActivity(new SendDataText(text));
    }

    @Override
    public boolean hasUpdateToSupportWallet() {
        return getConversationConfig().isMessageOldAppSent(friendProfile().getUserID());
    }


    /**
     * The free dialogue reports chat type 0; the game dialogue reports 4.
     */
    @Override
    int createChatType() {
        return 0;
    }
//endregion
}
