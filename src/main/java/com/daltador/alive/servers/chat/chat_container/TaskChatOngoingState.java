/*
 * Builds the preview state of one conversation off the UI thread and hands it to a callback
 * through the environment's handler. run() picks a branch by chat type. Common chats take their
 * text from the newest stored message. Chat type 4 derives text, a game state and a title from a
 * backward scan of game-chat messages, and any other type leaves Text and Description unset. Both
 * branches pass text through prepareText, which turns style and smile markup into spans. Activity,
 * languages and nationality are then copied from the conversation, and the callback is posted in a
 * finally block.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.GameUsersPhraseData;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.RemoteImageSpan;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.servers.MessageUtils;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.alive.servers.web.entities.JLanguageEntry;
import com.daltador.chat.entities.EntriesPayment;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only the conversation and the callback, so each run builds a fresh ChatOngoingState and
 * keeps no state between runs.
 */
class TaskChatOngoingState implements Runnable {

    private final SingleUserConversation _conversation;
    private final ConversationService.IChatOngoingStateCallback _callback;

    TaskChatOngoingState(SingleUserConversation sbChatRoom, ConversationService.IChatOngoingStateCallback callback) {
        _conversation = sbChatRoom;
        _callback = callback;
    }


    @Override
    public void run() {
        // Created before the try so the finally block can post it; if building throws, the
        // callback still receives this object with whatever fields were filled before the
        // exception.
        final ChatOngoingState result = new ChatOngoingState();
        SingleUserConversation service = _conversation;

        try {
            final int chatType = service.getChatType();

            if (ChatType.isCommonChat(chatType)) {
                ChatOngoingState freeChatState = getFreeChatState(service);
                result.Text = freeChatState.Text;
                result.Description = freeChatState.Description;
                result.GameState = ChatOngoingState.EState.NONE;
            } else if (chatType == 4) {
                ChatOngoingState state = getGameChatState(service);
                result.Text = state.Text;
                result.Description = state.Description;
                result.GameState = state.GameState;
            }

            result.LastActivity = DateTimeHelper.getLastSeenChat(service.getLastActivity());
            result.LearningLanguages = service.getLearningLanguages();
            result.NativeLanguages = service.getNativeLanguages();
            result.Nationality = service.getNationality();

            // The nationality may be absent, so prepare() runs only on a non-null value.
            if (result.Nationality != null) {
                result.Nationality.prepare();
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        } finally {
            // Delivery goes through the environment's handler, so onLoadingComplete runs on that
            // handler's thread rather than on the thread executing this task.
            service.getEnvironment().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    _callback.onLoadingComplete(result);
                }
            });
        }
    }


    /**
     * Queries storage only when the room reports a last message number above zero, and uses just
     * the first entry of the returned list as the message to preview.
     */
    private ChatOngoingState getFreeChatState(SingleUserConversation service) {
        ChatOngoingState result = new ChatOngoingState();
        IChatRoom chatRoom = service.getActiveChat();
        MessageModel message = null;

        if (chatRoom.getLastMessageNumber() > 0) {
            List<MessageModel> res = service.getEnvironment().getDataProviders().messages()
                    .getFreeChatLastMessages(chatRoom.getId(), service.getEnvironment().getAccount().getId());

            if (res.size() > 0) {
                message = res.get(0);
            }
        }

        // A message counts as missing when it is null or its nonzero number equals the room's
        // deleted-to marker, e.g. message 57 with deleted-to 57 takes the placeholder branch
        // below.
        if (message != null && !chatWithoutMessages(chatRoom, message.getMessage())) {
            // Call and payment are bit-flag tests checked in this order, so a type carrying the
            // CALL bits is shown as a call even if the PAYMENT bits are set too.
            if (isCall(message)) {
                result.Text = getTextForCall(message);
            } else if (isPayment(message)) {
                result.Text = getTextForPayment(message, service.getFriendProfile().getUserID());
            } else {
                CharSequence text;

                if (isReleaseChat(message.getMessage())) {
                    text = getFromResources(R.string.unblock_feature_user_no_longer_ignored);
                } else {
                    text = MessageUtils.getMessageText(service.getEnvironment(), message.getMessage());

                    if (!message.isIncoming()) {
                        // Outgoing messages are prefixed with the R.string.p_you text and a space,
                        // giving "<p_you> <message text>".
                        text = String.format("%s %s", ContextHelper.getString(R.string.p_you), text);
                    }
                }

                result.Text = prepareText(text);
            }
        } else {
            // With no usable message, shows enter_to_see_history if the room still has messages
            // past its deleted-to marker, otherwise no_messages.
            CharSequence text = chatWithHistory(chatRoom)
                    ? getFromResources(R.string.enter_to_see_history)
                    : getFromResources(R.string.no_messages);

            result.Text = prepareText(text);
        }

        // Description is set only for bot conversations; for the others it stays null.
        if (service.withBot()) {
            result.Description = getDescriptionSystemShort(service);
        }

        return result;
    }

    /**
     * Scans game messages from the end of the list toward index 0 and stops at the first
     * release-chat message, empty-chat marker, finish step or game-settings message, deriving the
     * preview text, the state and the languages used by the title.
     */
    private ChatOngoingState getGameChatState(SingleUserConversation service) {
        ChatOngoingState result = new ChatOngoingState();
        IChatRoom gameChat = service.getGameChat();

        // Without a game chat, the returned state keeps null Text and Description.
        if (gameChat == null) {
            return result;
        }

        List<EntryChatMessage> gameMessages;

        if (gameChat.getLastMessageNumber() > 0) {
            gameMessages = service.getEnvironment().getDataProviders().messages()
                    .getGameChatLastMessages(gameChat.getId());
        } else {
            gameMessages = new ArrayList<>();
        }

        ChatOngoingState.EState gameState = ChatOngoingState.EState.NONE;
        EntryChatMessage gameSettings = null;
        // Set by an answer step from this account that is met before, that is at a higher index
        // than, the question step that reads it.
        boolean waitingForPalAnswer = false;
        CharSequence gameInfo = null;
        Map<String, String> langs = new HashMap<>();
        EntryChatMessage message;

        // Example scan of [settings, start, question 3, my answer]: my answer sets
        // waitingForPalAnswer; question 3 yields round_mask_pal_has_answered with "3" and WAITING;
        // start records a locale; settings keeps that text, records its locale and ends the scan.
        for (int i = gameMessages.size() - 1; i >= 0; i--) {
            message = gameMessages.get(i);

            if (isReleaseChat(message)) {
                gameInfo = getFromResources(R.string.unblock_feature_user_no_longer_ignored);
                break;
            } else if (message.getType() == MessageType.GAME_STEP_INFO) {
                if (chatWithoutMessages(gameChat, message)) {
                    if (chatWithHistory(gameChat)) {
                        gameInfo = getFromResources(R.string.enter_to_see_game);
                        gameState = ChatOngoingState.EState.ACTIVE;
                    } else {
                        gameInfo = getFromResources(R.string.no_active_game);
                    }
                    break;
                }

                // A finish step replaces any text set earlier in the scan with no_active_game and
                // ends the loop, but leaves gameState as it was.
                if (message.getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) {
                    gameInfo = getFromResources(R.string.no_active_game);
                    break;
                }

                if (message.getType2() == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue()) {
                    if (isMyMessage(service, message.getUserUID())) {
                        waitingForPalAnswer = true;
                    }
                } else {
                    // The NONE check means only the first question step met sets the text, so
                    // older questions further down the list never overwrite it.
                    if (message.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()
                            && gameState == ChatOngoingState.EState.NONE) {
                        if (waitingForPalAnswer) {
                            MessageData data = message.getDataModel(true);

                            gameInfo = String.format(ContextHelper.getString(R.string.round_mask_pal_has_answered),
                                    String.valueOf(data.getQuestionNumber()));

                            gameState = ChatOngoingState.EState.WAITING;
                        } else {
                            gameInfo = getGameQuestionText(service.getEnvironment(), message.getDataModel(false));
                            gameState = ChatOngoingState.EState.ACTIVE;
                        }
                    }

                    // Start steps record each sender's phrasebook locale keyed by user UID; a
                    // later put for the same UID overwrites the earlier one.
                    if (message.getType2() == Common.EGameInfoStepType.START_STATUS.getValue()) {
                        langs.put(message.getUserUID(), message.getDataModel(false).getPhrasebookLocale());
                    }
                }
            } else if (message.getType() == MessageType.GAME_SETTINGS) {
                // Invite text is used only when no question step has set a state, and it is worded
                // by whether this account sent the settings.
                if (gameState == ChatOngoingState.EState.NONE) {
                    gameInfo = isMyMessage(service, message.getUserUID())
                            ? getFromResources(R.string.waiting_pal_accept_invite)
                            : getFromResources(R.string.waiting_you_accept_invite);
                }

                langs.put(message.getUserUID(), message.getDataModel(false).getPhrasebookLocale());
                // The settings message ends the scan and becomes the source of the game title.
                gameSettings = message;
                break;
            }
        }

        // If no branch produced text, for example the list is empty, the preview falls back to
        // no_active_game.
        CharSequence text = gameInfo == null ? getFromResources(R.string.no_active_game) : gameInfo;
        result.Text = prepareText(text);


        CharSequence s = getGameTitle(service, gameSettings, langs);

        // The title is null when no settings message was found; bot conversations then use the
        // system description instead.
        if (s == null && service.withBot()) {
            s = getDescriptionSystemShort(service);
        }

        result.Description = s;
        result.GameState = gameState;

        return result;
    }

    /**
     * Builds "<category> <game>:" followed by phrasebook flag spans and an optional difficulty
     * suffix. Returns null when there is no settings message.
     */
    private CharSequence getGameTitle(SingleUserConversation service, EntryChatMessage message, Map<String, String> langs) {
        if (message == null) {
            return null;
        }

        SpannableStringBuilder ss = new SpannableStringBuilder();
        MessageData data = message.getDataModel(false);
        EntriesText text = data.getCategoryName();
        IHPAccountEnvironment environment = service.getEnvironment();
        IPrivateProfile account = environment.getAccount();
        // The category name is looked up in this order: the game's phrasebook locale, the default
        // entry, the current app language, then any available entry.
        String localed = text.get(data.getPhrasebookLocale());
        String s;

        if (StringHelper.isEmpty(localed)) {
            localed = text.getDefault();

            if (StringHelper.isEmpty(localed)) {
                localed = text.get(HPLanguageHelper.getCurrentAppLanguage(environment));

                if (StringHelper.isEmpty(localed)) {
                    localed = text.getAny();
                }
            }
        }

        s = String.format("%s %s:", localed, ContextHelper.getString(R.string.game));
        ss.append(s);

        // With one recorded language a single flag is shown. With more, only this account's and
        // the pal's codes are used, joined by " vs" when both exist, and codes of other users are
        // ignored.
        if (langs.size() == 1) {
            for (String lang : langs.values()) {
                appendGamePhrasebookFlag(ss, service, lang);
            }
        } else if (langs.size() > 1) {
            String accountLangCode = langs.get(account.getUserID());

            if (accountLangCode != null) {
                appendGamePhrasebookFlag(ss, service, accountLangCode);
            }

            String palLangCode = langs.get(service.getFriendProfile().getUserID());

            if (palLangCode != null) {
                if (accountLangCode != null) {
                    s = String.format(" %s", ContextHelper.getString(R.string.vs));
                    ss.append(s);
                }

                appendGamePhrasebookFlag(ss, service, palLangCode);
            }
        }

        // Only EASY, MEDIUM and HARD add a suffix; any other style value adds nothing.
        switch (Common.EPhraseStyle.fromInt(data.getPhraseStyle())) {
            case EASY:
                ss.append(String.format(" (%s)", ContextHelper.getString(R.string.easy)));
                break;

            case MEDIUM:
                ss.append(String.format(" (%s)", ContextHelper.getString(R.string.medium)));
                break;

            case HARD:
                ss.append(String.format(" (%s)", ContextHelper.getString(R.string.hard)));
                break;
        }

        return ss;
    }


    /**
     * userUID must be non-null, since equals is called on it.
     */
    private boolean isMyMessage(SingleUserConversation service, String userUID) {
        return userUID.equals(service.getEnvironment().getAccountID());
    }

    /**
     * Applies style markup first and keeps the returned builder, then applies smile markup to that
     * same builder.
     */
    private static Spannable prepareText(CharSequence draft) {
        SpannableStringBuilder builder = new SpannableStringBuilder(draft);
        builder = TextFormatter.format(builder, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        TextFormatter.format(builder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        return builder;
    }

    private static CharSequence getFromResources(int stringId) {
        // The argument indexes place the resource text between "<c5>" and "</c>", and prepareText
        // later turns that markup into spans.
        return String.format("%1$s%3$s%2$s", "<c5>", "</c>", ContextHelper.getString(stringId));
    }


    /**
     * A zero message number never matches, so a zero deleted-to marker alone does not make the
     * chat count as empty.
     */
    private static boolean chatWithoutMessages(IChatRoom chat, IChatMessage message) {
        return message == null || (message.getMessageNumber() != 0 &&
                message.getMessageNumber() == chat.getDeletedToMessageNumber());
    }

    private static boolean chatWithHistory(IChatRoom chat) {
        // Example: last 10 with deleted-to 10 gives false; last 10 with deleted-to 7 gives true;
        // last 0 always gives false.
        return chat.getLastMessageNumber() > 0 && chat.getDeletedToMessageNumber() != chat.getLastMessageNumber();
    }

    private static boolean isCall(MessageModel message) {
        return (message.getType() & MessageType.CALL) == MessageType.CALL;
    }

    private static boolean isPayment(MessageModel message) {
        return (message.getType() & MessageType.PAYMENT) == MessageType.PAYMENT;
    }

    /**
     * Takes IChatMessage so that both the free-chat MessageModel and game EntryChatMessage can be
     * tested.
     */
    private static boolean isReleaseChat(IChatMessage message) {
        return message.getType() == MessageType.SERVICE &&
                message.getType2() == 2 &&
                message.getType3() == 2;
    }

    /**
     * Returns an empty string when the message has no payment order or when payType is neither 0
     * nor 1. Type 0 formats the amount and currency with English locale rules, so number
     * formatting does not follow the device locale.
     */
    private CharSequence getTextForPayment(MessageModel message, String id) {
        CharSequence text = "";
        EntriesPayment data = message.getData(false).getPaymentOrder();

        if (data == null) {
            return text;
        }

        int payType = data.getPayType();
        boolean toReceiver = data.getReceiverUid().equals(id);

        if (payType == 0) {
            text = toReceiver
                    ? ContextHelper.getString(R.string.sent_payment)
                    : ContextHelper.getString(R.string.received_payment);
            text = String.format(Locale.ENGLISH, text.toString(), data.getAmount(), data.getCurrency());
        } else if (payType == 1) {
            text = ContextHelper.getString(toReceiver
                    ? R.string.sent_red_packet
                    : R.string.sent_you_a_red_packet);
        }

        return text;
    }


    /**
     * Falls back to the wrapped enter_to_see_history text when the call state yields empty text.
     */
    private static CharSequence getTextForCall(MessageModel message) {
        CharSequence text = MessageUtils.getCallOngoingState(message).Text;

        if (TextUtils.isEmpty(text)) {
            text = prepareText(getFromResources(R.string.enter_to_see_history));
        }

        return text;
    }

    /**
     * Uses the phrase stored for this account's user ID, rendered in the account's phrasebook
     * language or else the app language. A missing phrase still yields the round text with an
     * empty phrase.
     */
    private static String getGameQuestionText(IHPAccountEnvironment environment, MessageData dataModel) {
        IPrivateProfile account = environment.getAccount();
        JPhrase phrase = new GameUsersPhraseData(dataModel.getUsersPhraseData()).get(account.getUserID());
        String text = "";

        if (phrase != null) {
            LanguageUser lang = account.getPhrasebookLanguage();

            text = phrase.getSimpleText(lang == null
                    ? HPLanguageHelper.getCurrentAppLanguage(environment)
                    : lang.getLocale());
        }

        return String.format(ContextHelper.getString(R.string.nf_round_mask), String.valueOf(dataModel.getQuestionNumber()), text);
    }

    /**
     * Appends two spaces and sets the image span on the second one (begin - 1 to begin), so the
     * flag image replaces that character.
     */
    private void appendGamePhrasebookFlag(SpannableStringBuilder builder, SingleUserConversation service, String code) {
        IHPAccountEnvironment environment = service.getEnvironment();
        builder.append("  ");
        int begin = builder.length();
        String icon = getPhrasebookIcon(environment, code);
        builder.setSpan(new RemoteImageSpan(
                        environment.getResourcesContext().getStorageUri(icon),
                        R.drawable.ic_flag_bot_big,
                        service)
                        .setOverlay(R.drawable.ic_chat_translation_transparent),
                begin - 1, begin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the 2x icon only on HD devices when it is non-empty, otherwise the plain icon; an
     * unknown language code gives an empty string.
     */
    private static String getPhrasebookIcon(IHPAccountEnvironment environment, String code) {
        JLanguageEntry entry = environment.catalogs().getLanguage(code);
        String result = "";

        if (entry != null) {
            result = entry.getIconUrl2x();

            if (StringHelper.isEmpty(result) || !My.Device.isHDDevice()) {
                result = entry.getIconUrl();
            }
        }

        return result;
    }

    /**
     * Only profiles with type 64 get text: the system short description, or the profile's about
     * text when that is empty, then passed through ServiceUsers.prepareText. Every other case
     * returns an empty string.
     */
    public static CharSequence getDescriptionSystemShort(SingleUserConversation service) {
        CharSequence text = "";
        IPublicProfile profile = service.getFriendProfile();

        if (ProfileExtensions.hasProfileType(profile, 64)) {
            text = ProfileExtensions.getSystemShortDescription(service.getEnvironment(), profile);

            if (TextUtils.isEmpty(text)) {
                text = profile.getAbout();
            }

            if (!TextUtils.isEmpty(text)) {
                text = ServiceUsers.prepareText(text);
            }
        }

        return text;
    }
}
