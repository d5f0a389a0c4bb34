/*
 * Turns chat message data into display text: preview strings picked from message type bit flags,
 * localized, phrase or advertisement titles, payment and game notices, and Spannable text with
 * style, link, email, smile and translation-icon spans. The getMessageText overloads first resolve
 * raw text from the message's data model, then pass it through a type mapping that can swap it for
 * a fixed resource label. For calls, getCallOngoingState groups decorators by type and picks the
 * ending show type, and addCallMessageText builds marker text that prepareCallText turns into
 * spans. All methods are static and share only the date comparator.
 */
package com.daltador.alive.servers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.util.SparseArray;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.ImageTextSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.PieceMetaFields;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.ImagesTextHolder;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.EmailSpanCreator;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.SystemLinkSpan;
import com.daltador.alive.help_classes.smiles.SystemLinkSpanCreator;
import com.daltador.alive.help_classes.smiles.UrlSpanCreator;
import com.daltador.alive.models.MessageCallOngoingState;
import com.daltador.alive.models.MessageCallShowType;
import com.daltador.alive.models.ModelMessageCall;
import com.daltador.alive.servers.chat.MessageDecoratorModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.voip.VoipConsts;
import com.daltador.alive.wallet.pieces.IPieceTransferInfo;
import com.daltador.alive.wallet.pieces.JTransferDecoratorInfo;
import com.daltador.chat.entities.EntriesLink;
import com.daltador.chat.entities.EntriesTitle;
import com.daltador.chat.helpers.GameUsersMetaQuestions;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.TextAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MessageUtils {
    /**
     * Orders decorators by getDate in ascending natural order; getCallOngoingState sorts each
     * priority bucket with it and then takes index 0.
     */
    private static final Comparator<MessageDecoratorModel> DECORATOR_COMPARATOR = (t1, t2) -> t1.getDate().compareTo(t2.getDate());

    /**
     * Runs pattern passes over one builder in a fixed order: style markup, web URLs, email
     * addresses, the optional system link, then smile masks. The translation icon is prepended
     * after all passes, so none of the patterns run over it.
     */
    public static Spannable prepareMessageText(String text, EntriesLink.Link link, boolean isAutoTransled, int smileSize, int textAttr, SystemLinkSpan.ISystemLinkClickListener listener) {
        SpannableStringBuilder dest = new SpannableStringBuilder(text);
        // An empty result, meaning no explicit attributes and no smile found, turns on every pass
        // below; otherwise a pass runs only when its attribute is included.
        TextAttributes attr = getTextAttributes(text, textAttr);
        if (attr.isEmpty() || attr.intersect(TextAttributes.STYLE)) {
            dest = TextFormatter.format(dest, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        }
        if (attr.isEmpty() || attr.intersect(TextAttributes.WEB_URL)) {
            dest = TextFormatter.format(dest, Patterns.WEB_URL, new UrlSpanCreator());
        }
        if (attr.isEmpty() || attr.intersect(TextAttributes.EMAIL)) {
            dest = TextFormatter.format(dest, Patterns.EMAIL_ADDRESS, new EmailSpanCreator());
        }
        // Runs whenever a link is supplied, independent of the text attributes; the listener is
        // attached to the creator before formatting.
        if (null != link) {
            dest = TextFormatter.format(dest, link.getPattern(), new SystemLinkSpanCreator(link).setOnClickListener(listener));
        }
        // Any of the three smile attributes enables this pass, including the ONLY_SMILE and
        // ONLY_SMILES values that getTextAttributes derives from the text itself.
        if (attr.isEmpty() || attr.intersect(TextAttributes.SMILES, TextAttributes.ONLY_SMILES, TextAttributes.ONLY_SMILE)) {
            TextFormatter.format(dest, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(smileSize));
        }
        if (isAutoTransled) {
            SpannableStringBuilder translationBuilder = new SpannableStringBuilder();
            // translation icon followed by a space, then the message text
            translationBuilder.append(" ");
            // The image span covers only index 0 to 1, the first space, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading over the second space and the text
            // appended after it.
            translationBuilder.setSpan(new ImageSpan(ContextHelper.getApplication(), R.drawable.ic_chat_translation, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            translationBuilder.append(" ");
            // append returns the same builder, so dest now holds icon, space and the formatted
            // message with its spans.
            dest = translationBuilder.append(dest);
        }
        return dest;
    }

    /**
     * Uses the caller's attribute bits when they are non-empty; otherwise classifies the text by
     * its smile content, and leaves the result empty when no smile mask matches.
     */
    private static TextAttributes getTextAttributes(String text, int attr) {
        TextAttributes result = new TextAttributes(attr);
        if (result.isEmpty()) {
            int smileCount = TextFormatter.count(text, SmileSpanCreator.MASK_PATTERN);
            if (smileCount > 0) {
                int spaceCount = TextFormatter.count(text, SmileSpanCreator.SPACE);
                // The text counts as pure smiles only when the SPACE matches plus seven characters
                // per smile add up to its full length. Example: two smiles and one space in 15
                // characters give 1 + 2*7 = 15, so ONLY_SMILES; one smile alone in 7 characters
                // gives ONLY_SMILE; one smile and one space in 10 characters give 8, so SMILES.
                result = spaceCount + smileCount * 7 == text.length()
                        ? (smileCount > 1 ? TextAttributes.ONLY_SMILES : TextAttributes.ONLY_SMILE)
                        : TextAttributes.SMILES;
            }
        }
        return result;
    }

    public static String getPieceMessageDecorator(IChatMessage message) {
        return getPieceMessageDecorator(message.getType2());
    }

    /**
     * paymentType 0 formats the payment string with amount and currency, 1 formats the red-packet
     * string; any other type returns an empty string, which getMessageText(IPiece, String) takes
     * as no payment text and falls back to the type mapping.
     */
    public static String getPiecePaymentText(String userNameTemp, int paymentType, String paymentAmount, String paymentCurrency) {
        String decoratorText = "";
        String userName = "";
        switch (paymentType) {
            case 0:
                decoratorText = String.format(Locale.ENGLISH, ContextHelper.getString(R.string.send_you_payment), userName, paymentAmount, paymentCurrency);
                break;
            case 1:
                decoratorText = String.format(Locale.ENGLISH, ContextHelper.getString(R.string.send_red_packet), userName);
                break;
            default:
                break;
        }
        return decoratorText;
    }

    public static String getPieceMessageDecorator(String userName, JTransferDecoratorInfo transferInfo) {
        return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.send_you_payment), userName);
    }

    /**
     * Maps four type2 codes to resource strings and returns null for every other value, so callers
     * must handle null.
     */
    public static String getPieceMessageDecorator(int type2) {
        switch (type2) {
            case 1:
                return ContextHelper.getString(R.string.message_feedback);
            case 34:
                return ContextHelper.getString(R.string.message_audio_feedback);
            case 2:
                return ContextHelper.getString(R.string.message_note_feedback);
            case 128:
                return ContextHelper.getString(R.string.call_rejected);
            default:
                return null;
        }
    }

    /**
     * Reads the data model twice, for question number and reason, and supplies the per-user
     * question text from getGameMessageText, which is empty outside question and answer steps.
     */
    public static String getPieceMessageGame(IChatMessage message, String profileId) {
        return getPieceMessageGame(message.getType(), message.getType2(), message.getDataModel(false).getQuestionNumber(), message.getDataModel(false).getReason(), getGameMessageText(message, profileId));
    }

    /**
     * Settings are tested before step info, so a type carrying both flag sets yields the invite
     * text. Only the question string uses the text argument; finish steps choose by reason, and
     * unmatched step or reason values leave the result empty.
     */
    public static String getPieceMessageGame(int type, int type2, int questionNumber, int reason, String text) {
        String game_text = "";
        try {
            if ((type & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS) {
                game_text = ContextHelper.getString(R.string.notification_game_invite);
            } else if ((type & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO) {
                Common.EGameInfoStepType stepType = Common.EGameInfoStepType.fromInt(type2);
                switch (stepType) {
                    case START_STATUS:
                        game_text = ContextHelper.getString(R.string.notification_game_start_status);
                        break;
                    case QUESTION_STEP_STATUS:
                        game_text = String.format(ContextHelper.getString(R.string.nf_notification_game_question), String.valueOf(questionNumber), text);
                        break;
                    case ANSWER_STEP_STATUS:
                        game_text = String.format(ContextHelper.getString(R.string.nf_notification_game_answer), String.valueOf(questionNumber));
                        break;
                    case FINISH_STEP_STATUS:
                        Common.EGameFinishReason finishReason = Common.EGameFinishReason.fromInt(reason);
                        switch (finishReason) {
                            case FINISHED:
                                game_text = ContextHelper.getString(R.string.notification_game_finish);
                                break;
                            case FORCE_END:
                                game_text = ContextHelper.getString(R.string.notification_game_finish_force);
                                break;
                            case REJECTED:
                                game_text = ContextHelper.getString(R.string.notification_game_finish_reject);
                                break;
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            // Any exception while resolving, including a null enum reaching one of the switches,
            // is logged and the text assigned so far is returned.
            LogWriter.e(ex);
        }
        return game_text;
    }

    public static String getMessageText(IAccountContext accContext, IChatMessage message) {
        return getMessageText(accContext, message, -1);
    }

    /**
     * Resolves raw text in priority order: for chatType 7 phrase messages, the title in the
     * account's native language; for localized messages or stickers, the text in the current app
     * language or the default; for advertisements, the header, then the text; finally
     * message.getText(). The chosen text then passes through the type mapping.
     */
    public static String getMessageText(IAccountContext accContext, IChatMessage message, int chatType) {
        String text = null;
        if (chatType == 7 && isPhrase(message)) {
            MessageData data = message.getDataModel(false);
            EntriesTitle messageTitle = data.getTitles();
            if (messageTitle != null) {
                final String userNativeLanguage = data.getUserNativeLanguage(accContext.getAccountID());
                if (!StringHelper.isEmpty(userNativeLanguage)) {
                    JTitle title = messageTitle.get(userNativeLanguage);
                    if (title != null) {
                        text = title.getText();
                        if (!StringHelper.isEmpty(text)) {
                            // A non-empty phrase title returns here and skips the type mapping. If
                            // the title is non-null but StringHelper treats it as empty, text is
                            // no longer null, so the fallbacks below are skipped and that value
                            // goes to the mapping.
                            return text;
                        }
                    }
                }
            }
        }

        if (text == null) {
            if (isLocalizedMessage(message) || isLocalizedSticker(message)) {
                EntriesText messageTitle = message.getDataModel(false).getTexts();
                // Only a null lookup falls back to the default; an empty string for the current
                // language is kept.
                text = messageTitle.get(HPLanguageHelper.getCurrentAppLanguage(accContext));
                if (text == null) {
                    text = messageTitle.getDefault();
                }
            } else if (isAdvertisementMessage(message)) {
                EntriesText advertisementTitle = message.getDataModel(false).getHeaders();
                text = advertisementTitle.get(HPLanguageHelper.getCurrentAppLanguage(accContext));
                // Unlike the localized branch, empty as well as null triggers each fallback here:
                // header in the current language, header default, then the message texts.
                if (TextUtils.isEmpty(text)) {
                    text = advertisementTitle.getDefault();
                }
                if (TextUtils.isEmpty(text)) {
                    EntriesText messageText = message.getDataModel(false).getTexts();
                    text = messageText.get(HPLanguageHelper.getCurrentAppLanguage(accContext));
                    if (text == null) {
                        text = messageText.getDefault();
                    }
                }
            }
            // Also catches a localized or advertisement lookup that ended in null, so
            // message.getText() is the last source.
            if (text == null) {
                text = message.getText();
            }
        }
        // Resolved text can still be replaced here by a fixed label, for example for image or
        // audio types.
        return getMessageText(message.getType(), text);
    }

    /**
     * For PAYMENT subtypes the payment string built from the last meta entry's transfer info
     * replaces the text; other subtypes, and payment types that getPiecePaymentText leaves empty,
     * go through the type mapping instead.
     */
    public static String getMessageText(IPiece tx, String originalText) {
        String transferDecorator = "";
        if (new MessageType(tx.getSubType()).contains(MessageType.PAYMENT)) {
            PieceMetaFields meta = tx.getMeta();
            IPieceTransferInfo info = meta.getLast().getTransferInfo();
            transferDecorator = getPiecePaymentText(meta.getUserName(), info.getPaymentType(), info.getPaymentAmount(), info.getPaymentCurrency());
        }
        return transferDecorator.equals("")
                ? getMessageText(tx.getSubType(), originalText)
                : transferDecorator;
    }

    /**
     * Tests flags in a fixed order and the first match wins: image, audio, untranslated
     * multi-language text, sticker, call, video. A supported type matching none keeps
     * originalText; an unsupported type always becomes the bracketed cannot-be-displayed string.
     */
    public static String getMessageText(int type, String originalText) {
        String messageText = originalText;
        Context context = ContextHelper.getApplicationContext();
        MessageType _type = new MessageType(type);
        if (_type.isSupported()) {
            if (_type.contains(MessageType.IMAGE)) {
                messageText = context.getString(R.string.message_image);
            } else if (_type.contains(MessageType.AUDIO)) {
                // Audio with MULTI_LANG but without AUTO_TRANSLATED gets the same label as
                // untranslated multi-language text; translated or plain audio gets the audio
                // label.
                if (_type.contains(MessageType.MULTI_LANG) && !_type.contains(MessageType.AUTO_TRANSLATED))
                    messageText = context.getString(R.string.message_pb);
                else messageText = context.getString(R.string.message_audio);
            } else if (_type.contains(MessageType.MULTI_LANG_TEXT) && !_type.contains(MessageType.AUTO_TRANSLATED))
                messageText = context.getString(R.string.message_pb);
            else if (_type.contains(MessageType.STICKER)) {
                // A sticker with text shows it in brackets, so hi becomes [hi]; null or empty text
                // gives the generic sticker label.
                if (TextUtils.isEmpty(originalText))
                    messageText = context.getString(R.string.message_sticker);
                else messageText = String.format("[%s]", originalText);
            } else if (_type.contains(MessageType.CALL)) {
                messageText = context.getString(R.string.incoming_call);
            } else if (_type.contains(MessageType.VIDEO)) {
                messageText = context.getString(R.string.message_video);
            }
        } else {
            messageText = String.format("[%1$s]", ContextHelper.getResources().getString(R.string.massage_cannot_be_displayed));
        }
        return messageText;
    }

    /**
     * Returns meta question text for question and answer steps only: the first entry whose user id
     * equals profileId, or the very first entry when profileId is empty. No match, any other step,
     * or an exception give an empty string.
     */
    private static String getGameMessageText(IChatMessage message, String profileId) {
        String text = "";
        try {
            if ((message.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO) {
                Common.EGameInfoStepType stepType = Common.EGameInfoStepType.fromInt(message.getType2());
                switch (stepType) {
                    case QUESTION_STEP_STATUS:
                    case ANSWER_STEP_STATUS:
                        final GameUsersMetaQuestions questions = message.getDataModel(false).getMetaQuestions();
                        for (GameUsersMetaQuestions.MetaQuestion metaQuestion : questions.getEntries()) {
                            if (!StringHelper.isEmpty(profileId)) {
                                if (metaQuestion.getUserId().equals(profileId)) {
                                    text = metaQuestion.getTxt();
                                    break;
                                }
                            } else {
                                text = metaQuestion.getTxt();
                                break;
                            }
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return text;
    }

    /**
     * For every show type except NORMAL and CALL_NOT_SUPPORTED, a count above 1 picks the mask
     * variant filled with the count, e.g. three missed calls format missed_calls with 3. NORMAL
     * formats only the duration, and an unknown show type returns null, which addCallMessageText
     * treats as no text.
     */
    private static String getCallText(int showType, String duration, int count) {
        String callText = null;
        boolean isAggregatedCall = count > 1;
        String callsCount = String.valueOf(count);
        switch (showType) {
            case MessageCallShowType.NORMAL:
                callText = String.format(ContextHelper.getString(R.string.duration_mask), duration);
                break;
            case MessageCallShowType.CALL_NOT_SUPPORTED:
                callText = ContextHelper.getString(R.string.calls_is_not_supported);
                break;
            case MessageCallShowType.CALL_MISSED:
                if (isAggregatedCall) {
                    callText = String.format(ContextHelper.getString(R.string.missed_calls), callsCount);
                } else {
                    callText = ContextHelper.getString(R.string.missed_call);
                }
                break;
            case MessageCallShowType.CALL_REJECTED:
                if (isAggregatedCall) {
                    callText = String.format(ContextHelper.getString(R.string.calls_rejected), callsCount);
                } else {
                    callText = ContextHelper.getString(R.string.call_rejected);
                }
                break;
            case MessageCallShowType.CALL_NO_ANSWER:
                if (isAggregatedCall) {
                    callText = String.format(ContextHelper.getString(R.string.no_answer_mask), callsCount);
                } else {
                    callText = ContextHelper.getString(R.string.no_answer);
                }
                break;
            case MessageCallShowType.CALL_CANCELED:
                if (isAggregatedCall) {
                    callText = String.format(ContextHelper.getString(R.string.calls_canceled), callsCount);
                } else {
                    callText = ContextHelper.getString(R.string.call_canceled);
                }
                break;
            case MessageCallShowType.CALL_USER_BUSY:
                if (isAggregatedCall) {
                    callText = String.format(ContextHelper.getString(R.string.this_user_is_on_another_call_mask), callsCount);
                } else {
                    callText = ContextHelper.getString(R.string.this_user_is_on_another_call);
                }
                break;
            default:
                break;
        }
        return callText;
    }

    /**
     * Each flag test in these helpers requires every bit of the constant, not just one of them.
     */
    private static boolean isLocalizedMessage(IChatMessage message) {
        return (message.getType() & MessageType.LOCALIZED) == MessageType.LOCALIZED;
    }

    /**
     * Masking with both flags and comparing to MULTI_LANG_TEXT_AUDIO alone demands all of its bits
     * and a clear AUTO_TRANSLATED bit; a set AUTO_TRANSLATED bit stays in the masked value and
     * breaks equality.
     */
    private static boolean isPhrase(IChatMessage message) {
        return (message.getType() & (MessageType.MULTI_LANG_TEXT_AUDIO | MessageType.AUTO_TRANSLATED))
                == MessageType.MULTI_LANG_TEXT_AUDIO;
    }

    private static boolean isAdvertisementMessage(IChatMessage message) {
        return (message.getType() & MessageType.ADVERTISEMENT) == MessageType.ADVERTISEMENT;
    }

    private static boolean isLocalizedSticker(IChatMessage message) {
        return (message.getType() & MessageType.STICKER_LOCALIZED) == MessageType.STICKER_LOCALIZED;
    }

    /**
     * Aggregated entry point: uses the aggregated message count and enables coloring of missed and
     * not-supported results.
     */
    public static MessageCallOngoingState getCallOngoingState(ModelMessageCall aggrCallMessage) {
        return getCallOngoingState(aggrCallMessage.getMessage(), aggrCallMessage.countAggregatedMessages(), true);
    }

    /**
     * Single-message entry point: count 1 and no coloring.
     */
    public static MessageCallOngoingState getCallOngoingState(MessageModel messageModel) {
        return getCallOngoingState(messageModel, 1, false);
    }

    /**
     * Collect ongoing call data and set visual settings
     */
    private static MessageCallOngoingState getCallOngoingState(MessageModel callMessage, int callsCount, boolean withColor) {
        MessageCallOngoingState callOngoingState = new MessageCallOngoingState();
        callOngoingState.CallsCount = callsCount;
        callOngoingState.WithColor = withColor;

        // Buckets the call's decorators by their data type so the priority loop can look each type
        // up; IsFinished becomes true once any bucketed type is in DecoratorsSetCallFinish.
        SparseArray<List<MessageDecoratorModel>> prioritiesDecarators = new SparseArray<>();
        for (MessageDecoratorModel decorator : callMessage.getDecorators(128)) {
            int callDecoratorType = decorator.getData(false).getType();
            List<MessageDecoratorModel> priorDecorators = prioritiesDecarators.get(callDecoratorType);
            if (priorDecorators == null) {
                priorDecorators = new ArrayList<>();
                prioritiesDecarators.put(callDecoratorType, priorDecorators);
            }
            priorDecorators.add(decorator);
            if (!callOngoingState.IsFinished && VoipConsts.DecoratorsSetCallFinish.contains(callDecoratorType))
                callOngoingState.IsFinished = true;
        }
        // Show type and end decorator are resolved only for finished calls; otherwise only count
        // and color flags are set and no text is built.
        if (callOngoingState.IsFinished) {
            callOngoingState.CallType = callMessage.getData(false).getCallMessageParams().getCallType();
            priority:
            for (Integer callDecoratorType : VoipConsts.DecoratorsPrioiryCallFinish) {
                List<MessageDecoratorModel> priorDecorators = prioritiesDecarators.get(callDecoratorType);
                if (priorDecorators == null || priorDecorators.size() == 0) continue;
                // Sorts the bucket in place with the date comparator, so index 0 is the decorator
                // with the lowest date of this type.
                Collections.sort(priorDecorators, DECORATOR_COMPARATOR);
                MessageDecoratorModel endCallDecorator = priorDecorators.get(0);
                MessageData data = endCallDecorator.getData(false);
                if (data == null) continue;
                // Set before the switch, so even the default case records it and supplies the
                // duration that addCallMessageText reads.
                callOngoingState.EndDecorator = endCallDecorator;
                switch (callDecoratorType) {
                    case VoipConsts.DecoratorBusy:
                        // Busy: an incoming decorator shows the user as busy on another call, an
                        // outgoing one shows a missed call.
                        callOngoingState.ShowType = endCallDecorator.isIncoming() ? MessageCallShowType.CALL_USER_BUSY : MessageCallShowType.CALL_MISSED;
                        break priority;
                    case VoipConsts.DecoratorDecline:
                        int reason = data.getReason();
                        // Decline with no response means missed for an incoming call and no answer
                        // for an outgoing one; decline for an unsupported provider shows not
                        // supported in either direction.
                        if (reason == VoipConsts.CallDeclineReasonNotRespond) {
                            callOngoingState.ShowType = callMessage.isIncoming() ? MessageCallShowType.CALL_MISSED : MessageCallShowType.CALL_NO_ANSWER;
                            break priority;
                        } else if (reason == VoipConsts.CallDeclineReasonVoipProviderNotSupported) {
                            callOngoingState.ShowType = MessageCallShowType.CALL_NOT_SUPPORTED;
                            break priority;
                        }
                        // Other decline reasons depend on both directions: on an incoming call, an
                        // incoming decorator means missed and an outgoing one canceled; on an
                        // outgoing call, an incoming decorator means rejected and an outgoing one
                        // canceled.
                        if (callMessage.isIncoming()) {
                            callOngoingState.ShowType = endCallDecorator.isIncoming() ? MessageCallShowType.CALL_MISSED : MessageCallShowType.CALL_CANCELED;
                            break priority;
                        }
                        callOngoingState.ShowType = endCallDecorator.isIncoming() ? MessageCallShowType.CALL_REJECTED : MessageCallShowType.CALL_CANCELED;
                        break priority;
                    // Any other priority type ends the search with ShowType left unchanged.
                    default:
                        break priority;
                }
            }
        }
        addCallMessageText(callOngoingState);
        return callOngoingState;
    }

    private static void addCallMessageText(MessageCallOngoingState callOngoingState) {
        // Unfinished calls keep Text unset.
        if (!callOngoingState.IsFinished) return;

        // CallType 2 selects one image marker and any other value the other; prepareCallText later
        // turns the marker into an image span.
        String icon = callOngoingState.CallType == 2 ? "<i#012>" : "<i#010>";
        String duration = DateTimeHelper.toReadable(callOngoingState.EndDecorator.getData(false).getCallDecoratorParams().getDuration(), true);
        String callText = MessageUtils.getCallText(callOngoingState.ShowType, duration, callOngoingState.CallsCount);
        // A null or empty callText leaves Text unset.
        if (!TextUtils.isEmpty(callText)) {
            // Color markup wraps only missed and not-supported texts, and only on the aggregated
            // path where WithColor is true.
            if (callOngoingState.WithColor && (callOngoingState.ShowType == MessageCallShowType.CALL_MISSED
                    || callOngoingState.ShowType == MessageCallShowType.CALL_NOT_SUPPORTED)) {
                callText = String.format("%s%s%s", "<c1>", callText, "</c>");
            }
            // Final form is icon marker, two spaces, then text: a single colored missed call with
            // CallType other than 2 becomes <i#010>, two spaces, <c1>, the missed_call string and
            // </c>.
            callText = String.format("%s  %s", icon, callText);
            callOngoingState.Text = prepareCallText(callText);
        }
    }

    /**
     * Converts style markup before image markers, sizing images to the text_14 dimension and
     * taking them from ImagesTextHolder.INSTANCE.
     */
    private static CharSequence prepareCallText(CharSequence text) {
        SpannableStringBuilder dest = new SpannableStringBuilder(text);
        dest = TextFormatter.format(dest, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        TextFormatter.format(dest, ImageTextSpanCreator.MASK_PATTERN, new ImageTextSpanCreator(ContextHelper.getResources().getDimensionPixelSize(R.dimen.text_14), ImagesTextHolder.INSTANCE));
        return dest;
    }
}
