/*
 * Builds outgoing chat messages and decorators from the various send-data inputs, and generates
 * the string ids they carry. Each builder follows the same steps. It creates the entry with a type
 * and a fresh id from getUUID. It stamps date and status through setGeneral. It fills a
 * MessageData model with the payload fields, then stores that model on the entry with
 * setDataEntry. Errors caught while filling are logged and reported, not rethrown, so callers
 * still get a message even when its data block was not stored. Id generation shares one
 * process-wide counter and one Random across all calls.
 */
package com.daltador.chat.servers;

import android.text.TextUtils;

import com.daltador.alive.common.entities.phrasebook.PhraseTranslation;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.api_client.UrlsUploadService;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntriesIcon;
import com.daltador.chat.entities.EntriesImage;
import com.daltador.chat.entities.EntriesVideo;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryIcon;
import com.daltador.chat.entities.EntryImage;
import com.daltador.chat.entities.EntryPhrase;
import com.daltador.chat.entities.EntrySticker;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.entities.EntryVideo;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.helpers.ChatMessageHelper;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.interfaces.IAppPhrase;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.models.IMessageDecoratorModel;
import com.daltador.chat.interfaces.models.IMessageModel;
import com.daltador.chat.interfaces.senddata.ISendDataAdvertisement;
import com.daltador.chat.interfaces.senddata.ISendDataAudio;
import com.daltador.chat.interfaces.senddata.ISendDataCall;
import com.daltador.chat.interfaces.senddata.ISendDataGameStepInfo;
import com.daltador.chat.interfaces.senddata.ISendDataImage;
import com.daltador.chat.interfaces.senddata.ISendDataPhrasebook;
import com.daltador.chat.interfaces.senddata.ISendDataRaw;
import com.daltador.chat.interfaces.senddata.ISendDataStartGameSettings;
import com.daltador.chat.interfaces.senddata.ISendDataSticker;
import com.daltador.chat.interfaces.senddata.ISendDataText;
import com.daltador.chat.interfaces.senddata.ISendDataTranslation;
import com.daltador.chat.interfaces.senddata.ISendDataVideo;
import com.daltador.chat.servers.chat.ESticker;
import com.daltador.chat.servers.chat.JBroadcastData;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.MessageProducer;
import com.daltador.chat.servers.chat.ParametersMessageCall;
import com.daltador.chat.servers.chat.TextAttributes;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

/**
 * Stateless static factory; the only mutable shared state is the id counter below, which is
 * atomic, so builders may be called from several threads.
 */
public class BuilderMessage
{
    /**
     * Shared source for the counter's starting value and for the extra stamp in every id;
     * java.util.Random is safe to use from several threads.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private final static Random RANDOM = new Random();
    /**
     * Seeded with a random value in 0..9999 instead of 0, so the first id of a process run uses
     * seed+1. For example, a seed of 4820 gives 4821 as the first index.
     */
    private final static AtomicInteger MessageIndex = new AtomicInteger(nextStamp());

    /**
     * Returns 0..9999 with no zero padding, so the stamp contributes between one and four digits
     * to an id, e.g. 7 or 4821.
     */
    private static int nextStamp()
    {
        return RANDOM.nextInt(10000);
    }

    /**
     * Atomic increment-and-get, so concurrent builders never receive the same index. Past
     * Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE, and the id text then contains a
     * minus sign.
     */
    private static int nextIndex()
    {
        return MessageIndex.incrementAndGet();
    }

    /**
     * Chooses the upload-service URL builder for an audio file name. CHAT_AUDIO uses
     * getChatMediaAsset and USER_MEDIA uses getUserMediaAsset. A null position reaches the "not
     * supported" branch in the audio builders.
     */
    public enum EPosition
    {
        CHAT_AUDIO,
        USER_MEDIA
    }

    /**
     * Only type, type2, type3, data and text are taken from old. The copy gets a new id built from
     * old's chat UID, and setGeneral gives it the current server time and status 1.
     */
    public static EntryChatMessage copyMessage(EntryChatMessage old)
    {
        EntryChatMessage result = new EntryChatMessage(old.getType(), getUUID(old.getChatUID()));
        result.setType2(old.getType2());
        result.setType3(old.getType3());
        result.setData(old.getData());
        result.setText(old.getText());

        setGeneral(result);

        return result;
    }

    /**
     * Call message: type2 carries the provider type and the call settings travel as
     * ParametersMessageCall inside the data model. The catch takes any Exception, not only JSON
     * errors. Because setDataEntry is the last step of the try, a failure in any earlier getter
     * returns the message without the call parameters stored.
     */
    public static EntryChatMessage createMessage(ISendDataCall data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.CALL, getUUID(data.getChatId()));
        setGeneral(result);
        result.setType2(data.getProviderType());
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setGuid(data.getGuid());

            ParametersMessageCall params = new ParametersMessageCall();

            params.setCallType(data.getCallType());
            params.setRestrictions(data.getVoipRest());
            params.setDevId(data.getDevId());
            params.setLimit(data.getLimit());

            messageData.setCallMessageParams(params);

            result.setDataEntry(messageData);
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);

            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * The producer code is written first, then data.fillDataInfo adds the step-specific fields to
     * the same model, so those fields come from the ISendDataGameStepInfo implementation rather
     * than from this class.
     */
    public static EntryChatMessage createMessage(ISendDataGameStepInfo data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.GAME_STEP_INFO, getUUID(data.getChatId()));
        setGeneral(result);
        result.setType2(data.type());
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);

            data.fillDataInfo(messageData);

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);

            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * Unlike most builders, type2 is left unset; the phrasebook, category, language, icon and
     * question-count values are copied one by one into the data model.
     */
    public static EntryChatMessage createMessage(ISendDataStartGameSettings data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.GAME_SETTINGS, getUUID(data.getChatId()));
        setGeneral(result);
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);
            messageData.setPhrasebookId(data.getPhrasebookId());
            messageData.setCategoryId(data.getCategoryId());
            messageData.setUserLanguage(data.getUserLang());
            messageData.setPhrasebookName(data.getPhrasebookName());
            messageData.setPhrasebookIcon(data.getPhrasebookIcon());
            messageData.setPhrasebookIcon2x(data.getPhrasebookIcon2x());
            messageData.setCategoryName(data.getCategoryName());
            messageData.setPhrasebookLocale(data.getPhrasebookLocale());
            messageData.setPhraseStyle(data.getPhraseStyle());
            messageData.setQuestionsCount(data.getQuestionsCount());

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * The type fields, text and raw data come from an already built JMessage, but setGeneral runs
     * last. Date and status are therefore always the current server time and 1, whatever rawMsg
     * held.
     */
    public static EntryChatMessage createMessage(ISendDataRaw data)
    {
        JMessage rawMsg = data.getMessage();

        EntryChatMessage result = new EntryChatMessage(getUUID(data.getChatId()));
        result.setType(rawMsg.getType());
        result.setType2(rawMsg.getType2());
        result.setType3(rawMsg.getType3());
        result.setText(rawMsg.getText());
        result.setData(rawMsg.getData());

        setGeneral(result);

        return result;
    }

    /**
     * Text attributes are derived from the text already stored on result, so setText must run
     * before getTextAttributes is called.
     */
    public static EntryChatMessage createMessage(ISendDataText data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.TEXT, getUUID(data.getChatId()));
        setGeneral(result);
        result.setText(data.getText());
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);
            messageData.setTextAttributes(ChatMessageHelper.getTextAttributes(result.getText()));

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * type3 is not set here, unlike the text and sticker builders; the button links and localized
     * texts go into the data model.
     */
    public static EntryChatMessage createMessage(ISendDataAdvertisement data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.ADVERTISEMENT, getUUID(data.getChatId()));
        setGeneral(result);
        result.setText(data.getText());

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);
            messageData.setButtonLinks(data.getLinks());
            messageData.setTexts(data.getTexts());

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * type2 becomes 1 only for the StickerPipe provider. When texts are supplied, the type is
     * switched after construction from STICKER to STICKER_LOCALIZED and the texts are stored
     * alongside the sticker.
     */
    public static EntryChatMessage createMessage(ISendDataSticker data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.STICKER, getUUID(data.getChatId()));
        setGeneral(result);
        if ((data.getProvider() == ESticker.Provider.StickerPipe))
        {
            result.setType2(1);
        }
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);
        try
        {
            if (data.getTexts() != null)
            {
                result.setType(MessageType.STICKER_LOCALIZED);
                messageData.setTexts(data.getTexts());
            }

            messageData.setSticker(new EntrySticker().setSticker(data.getStickers()));

            result.setDataEntry(messageData);
        }

        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * The visible text is the translation, while the original text, languages and transliteration
     * go into an EntryTranslation. The type is chosen by audio presence: with audio it is PARTIAL
     * | MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED, otherwise MULTI_LANG_TEXT_AUTO_TRANSLATED.
     */
    public static EntryChatMessage createMessageTranslation(ISendDataTranslation data, EPosition position)
    {
        int messageType = MessageType.MULTI_LANG_TEXT_AUTO_TRANSLATED;
        if (data.hasAudio())
        {
            messageType = MessageType.PARTIAL | MessageType.MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED;
        }
        EntryChatMessage result = new EntryChatMessage(messageType, getUUID(data.getChatId()));
        setGeneral(result);
        result.setText(data.getTranslation());
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            EntryTranslation translationEntry = new EntryTranslation();
            translationEntry.setSource(data.getText());
            translationEntry.setFrom(data.getFrom());
            translationEntry.setTo(data.getTo());
            translationEntry.setTransliteration(data.getTranscription());

            messageData.setTranslation(translationEntry);
            messageData.setSourceType(data.getProducer().Code);

            // Attributes of both texts are merged bitwise. For example, if the source yields 0b01
            // and the translation 0b10, the stored value is 0b11.
            messageData.setTextAttributes(ChatMessageHelper.getTextAttributes(data.getText()) | ChatMessageHelper.getTextAttributes(data.getTranslation()));

            // Each icon path is converted through getMessageAsset only when non-empty, but the
            // icon entry is stored even if both paths were empty, unlike the phrasebook builder
            // which skips an empty icon.
            if (data.hasImage())
            {
                EntriesIcon icons = new EntriesIcon();
                EntryIcon icon = new EntryIcon();

                if (!StringHelper.isEmpty(data.getImage()))
                {
                    icon.setIcon(UrlsUploadService.getMessageAsset(data.getImage()));
                }
                if (!StringHelper.isEmpty(data.getImage2x()))
                {
                    icon.setIcon2x(UrlsUploadService.getMessageAsset(data.getImage2x()));
                }
                icons.putDefault(icon);
                messageData.setIcons(icons);
            }

            if (data.hasAudio())
            {
                ISendDataAudio audioData = data.getAudio();
                EntryAudio audioEntry = new EntryAudio();
                audioEntry.setDuration(audioData.getDuration());

                // The catch below only handles JSONException, so the IllegalArgumentException for
                // a null position propagates to the caller instead of being logged.
                if (position == EPosition.CHAT_AUDIO)
                {
                    String uid = audioData.getFile().getName();
                    audioEntry.setUrl(UrlsUploadService.getChatMediaAsset(uid));
                }
                else if (position == EPosition.USER_MEDIA)
                {
                    String uid = audioData.getFile().getName();
                    audioEntry.setUrl(UrlsUploadService.getUserMediaAsset(uid));
                }
                else
                {
                    throw new IllegalArgumentException("createMessage => position is not supported");
                }

                EntriesAudio audioEntries = new EntriesAudio();
                audioEntries.putDefault(audioEntry);
                messageData.setAudios(audioEntries);
            }

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * Video message flagged PARTIAL with empty text and type2 set to the video type. Both
     * data.getFile() and data.getThumbnail() must be non-null here, because their names are used
     * without a check. Each file's name is turned into a chat-media URL, and an empty EntriesText
     * is stored with the video.
     */
    public static EntryChatMessage createMessage(ISendDataVideo data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.VIDEO | MessageType.PARTIAL, getUUID(data.getChatId()));
        setGeneral(result);
        result.setText("");
        result.setType2(data.getVideoType());
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);
            messageData.setCreator(data.getCreator());

            EntryVideo videoEntry = new EntryVideo();
            videoEntry.setFlags(data.getFlags());
            videoEntry.setThumbnailSize(data.getThumbSize());

            videoEntry.setVideo(UrlsUploadService.getChatMediaAsset(data.getFile().getName()));
            videoEntry.setThumbnail(UrlsUploadService.getChatMediaAsset(data.getThumbnail().getName()));

            videoEntry.setVideoHash(data.getVideoHash());
            videoEntry.setVideoDate(data.getVideoDate());
            videoEntry.setVideoBitrate(data.getVideoBitrate());
            videoEntry.setVideoSource(data.getVideoSource());
            videoEntry.setVideoResolution(data.getVideoResolution());
            videoEntry.setVideoDuration(data.getVideoDuration());
            videoEntry.setVideoBytes(data.getVideoBytes());
            videoEntry.setVideoAngle(data.getVideoAngle());
            videoEntry.setVideoBitrate(data.getVideoBitrate());

            EntriesVideo videos = new EntriesVideo();
            videos.putDefault(videoEntry);
            messageData.setVideos(videos);

            messageData.setTexts(new EntriesText());

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * Image message flagged PARTIAL; the full image URL comes from the file name. The thumbnail is
     * optional: when getThumbnail returns null, neither thumbnail URL nor thumbnail size is
     * written.
     */
    public static EntryChatMessage createMessage(ISendDataImage data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.IMAGE | MessageType.PARTIAL, getUUID(data.getChatId()));
        setGeneral(result);
        result.setText("");
        result.setType3(1);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);

            EntryImage imageEntry = new EntryImage();
            imageEntry.setImage(UrlsUploadService.getChatMediaAsset(data.getFile().getName()));
            imageEntry.setImageSize(data.getStrFileSize());

            File thumb = data.getThumbnail();
            if (thumb != null)
            {
                imageEntry.setThumbnail(UrlsUploadService.getChatMediaAsset(thumb.getName()));
                imageEntry.setThumbnailSize(data.getThumbSize());
            }

            EntriesImage images = new EntriesImage();
            images.putDefault(imageEntry);
            messageData.setImages(images);

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return result;
    }

    /**
     * Convenience overload: not secret and no related game id.
     */
    public static EntryChatMessage createMessage(ISendDataPhrasebook data, EPosition position)
    {
        return createMessage(data, position, false, null);
    }

    /**
     * Picks the type from the inputs. With an audio file it is PARTIAL | MULTI_LANG_TEXT_AUDIO,
     * otherwise MULTI_LANG_TEXT, and isSecret adds SECRET_STATE by OR. For example, a secret
     * phrase without file becomes MULTI_LANG_TEXT | SECRET_STATE.
     */
    public static EntryChatMessage createMessage(ISendDataPhrasebook data, EPosition position, boolean isSecret, Integer relationGameId)
    {
        int baseType;

        if (data.hasFile())
        {
            baseType = MessageType.PARTIAL | MessageType.MULTI_LANG_TEXT_AUDIO;
        }
        else
        {
            baseType = MessageType.MULTI_LANG_TEXT;
        }
        if (isSecret)
        {
            baseType |= MessageType.SECRET_STATE;
        }

        return createMessage(data, position, baseType, relationGameId);
    }

    /**
     * setGeneral and type3 are applied after the try, so they are set even when filling fails. The
     * catch takes any Exception, including the IllegalArgumentException for a null position, so in
     * that case the message is returned without its data entry instead of throwing.
     */
    private static EntryChatMessage createMessage(ISendDataPhrasebook data, EPosition position, int messageType, Integer relationGameId)
    {
        EntryChatMessage result = new EntryChatMessage(messageType, getUUID(data.getChatId()));
        IAppPhrase phrase = data.getPhraseModel();

        MessageData messageData = result.getDataModel(false);

        try
        {
            // The user native languages map is stored only when present; a null map leaves the
            // field unset.
            Map<String, String> unlsMap = data.getUnls();
            if (unlsMap != null)
            {
                messageData.setUserNativeLanguages(unlsMap);
            }

            // Titles are the phrase's translations requested with the default text attribute
            // flags; the phrase's own attributes are read here but stored later.
            Map<String, PhraseTranslation> titles = phrase.getTranslations(TextAttributes.DEFAULT.getFlags());
            int textAttributes = phrase.getTextAttributes();

            messageData.setTitles(titles);

            EntriesText mainLangEntry = new EntriesText();
            mainLangEntry.putDefault(data.getPhraseBookLanguage());
            messageData.setMainLanguage(mainLangEntry);

            // The message text is the title in the phrasebook's language; when that language has
            // no translation the text stays unset.
            PhraseTranslation main = titles.get(data.getPhraseBookLanguage());
            if (main != null)
            {
                result.setText(main.getText());
            }

            EntryIcon iconEntry = new EntryIcon();

            if (!TextUtils.isEmpty(data.getPhraseBookIcon()))
            {
                String path = UrlsUploadService.getMessageAsset(data.getPhraseBookIcon());
                iconEntry.setIcon(path);
            }

            if (!TextUtils.isEmpty(data.getPhraseBookIcon2x()))
            {
                String path = UrlsUploadService.getMessageAsset(data.getPhraseBookIcon2x());
                iconEntry.setIcon2x(path);
            }

            EntriesIcon icons = new EntriesIcon();
            // The icons collection is always stored, but it stays empty when neither icon path was
            // given.
            if (!iconEntry.isEmpty())
            {
                icons.putDefault(iconEntry);
            }
            messageData.setIcons(icons);


            // The related game id is optional; null means no relation is written.
            if(relationGameId != null)
                messageData.setRelationGameId(relationGameId);

            if (data.hasFile())
            {
                EntryAudio audioEntry = new EntryAudio();
                audioEntry.setDuration(data.getDuration());

                if (position == EPosition.CHAT_AUDIO)
                {
                    String uid = data.getFile().getName();
                    audioEntry.setUrl(UrlsUploadService.getChatMediaAsset(uid));
                }
                else if (position == EPosition.USER_MEDIA)
                {
                    String uid = data.getFile().getName();
                    audioEntry.setUrl(UrlsUploadService.getUserMediaAsset(uid));
                }
                else
                {
                    throw new IllegalArgumentException("createMessage => position is not supported");
                }

                EntriesAudio audioEntries = new EntriesAudio();
                audioEntries.putDefault(audioEntry);

                messageData.setAudios(audioEntries);
            }

            // The producer code and text attributes are set only after the optional audio step, so
            // a failure in that step leaves them unset too.
            messageData.setSourceType(data.getProducer().Code);

            messageData.setTextAttributes(textAttributes);

            EntryPhrase phraseEntry = new EntryPhrase();
            phraseEntry.setPhrasebookId(phrase.getPhrasebookId());
            phraseEntry.setCategoryId(phrase.getCategoryId());
            phraseEntry.setId(phrase.getPhraseId());

            messageData.setPhrase(phraseEntry);

            result.setDataEntry(messageData);
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        setGeneral(result);
        result.setType3(1);

        return result;
    }

    /**
     * Audio message: base type PARTIAL | AUDIO, and TEXT is added by OR when there is a text or a
     * comment. For example, a voice note with a comment only becomes PARTIAL | AUDIO | TEXT.
     */
    public static EntryChatMessage createMessage(ISendDataAudio data, EPosition position)
    {
        int baseType = MessageType.PARTIAL | MessageType.AUDIO;
        if (data.hasText() || data.hasComment())
        {
            baseType |= MessageType.TEXT;
        }

        EntryChatMessage result = new EntryChatMessage(baseType, getUUID(data.getChatId()));
        MessageData messageData = result.getDataModel(false);

        try
        {
            EntryAudio audioEntry = new EntryAudio();
            audioEntry.setDuration(data.getDuration());

            if (position == EPosition.CHAT_AUDIO)
            {
                String uid = data.getFile().getName();
                audioEntry.setUrl(UrlsUploadService.getChatMediaAsset(uid));
            }
            else if (position == EPosition.USER_MEDIA)
            {
                String uid = data.getFile().getName();
                audioEntry.setUrl(UrlsUploadService.getUserMediaAsset(uid));
            }
            else
            {
                throw new IllegalArgumentException("createMessage => position is not supported");
            }

            EntriesAudio audioEntries = new EntriesAudio();
            audioEntries.putDefault(audioEntry);

            messageData.setAudios(audioEntries);

            // The plain text field is cleared; any spoken text and comment go into separate
            // localized collections below.
            messageData.setText("");

            messageData.setSourceType(data.getProducer().Code);

            if (data.hasText())
            {
                EntriesText texts = new EntriesText();
                texts.putDefault(data.getText());

                messageData.setTexts(texts);
            }

            if (data.hasComment())
            {
                EntriesText comments = new EntriesText();
                comments.putDefault(data.getComment());

                messageData.setComments(comments);
            }

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        // type3 and the general stamp are set after the try, so they apply even when filling
        // failed. A null position still throws out of the method, because the catch only handles
        // JSONException.
        result.setType3(1);

        setGeneral(result);

        return result;
    }

    /**
     * Service message that also sets numeric chat and user ids. Both chatID and user.getUserID()
     * must be decimal integer strings, because Integer.parseInt throws NumberFormatException on
     * anything else and nothing catches it here. The data model is stored before type2 and the raw
     * data string are set, and no source type is written.
     */
    public static EntryChatMessage createChangeStateMessage(int type2, String chatID, IAppProfile user, String data)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.SERVICE, getUUID(chatID));
        MessageData messageData = result.getDataModel(false);
        result.setDataEntry(messageData);

        result.setType2(type2);
        result.setData(data);
        result.setChatUID(chatID);
        result.setChatId(Integer.parseInt(chatID));
        result.setUserId(Integer.parseInt(user.getUserID()));

        setGeneral(result);

        return result;
    }

    /**
     * Service message marked as produced by the user, with both subtypes given by the caller.
     */
    public static EntryChatMessage createServiceMessage(int type2, int type3, String chatID)
    {
        EntryChatMessage result = new EntryChatMessage(MessageType.SERVICE, getUUID(chatID));
        result.setType2(type2);

        MessageData messageData = result.getDataModel(false);

        try
        {
            messageData.setSourceType(MessageProducer.USER.Code);

            result.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        result.setType3(type3);

        setGeneral(result);

        return result;
    }

    /**
     * Same as the three-argument form with type3 fixed at 1.
     */
    public static EntryChatMessage createServiceMessage(int type2, String chatID)
    {
        return createServiceMessage(type2, 1, chatID);
    }

    /**
     * Common stamp for the builders: the date comes from ChatTime.getServerTime and the status is
     * set to 1.
     */
    private static void setGeneral(IChatMessage message)
    {
        message.setDate(ChatTime.getServerTime());
        message.setStatus(1);
    }

    /**
     * The uuid argument is used as the prefix passed to getUUID, so the decorator receives a fresh
     * id built from it, not the value itself. The subtype numbers come from callers; audio,
     * delete, deleted-by-user and failed-upload decorators all pass 4 and differ only in the
     * MessageData flag they set.
     */
    private static MessageDecorator createDecorator(int subType, int parentId, String uuid)
    {
        MessageDecorator decorator = new MessageDecorator(getUUID(uuid));
        decorator.setType(MessageType.DECORATOR);
        decorator.setSubType(subType);

        decorator.setParentId(parentId);
        setGeneral(decorator);

        return decorator;
    }

    /**
     * Stores the emotion type and the parent message number in a new MessageData; the decorator's
     * own data model is not read first.
     */
    public static MessageDecorator createEmotionDecorator(int subType, int parentId, int emotionType, int messageNumber, String uuid, IMessageModel message)
    {
        MessageDecorator decorator = createDecorator(subType, parentId, uuid);

        try
        {
            MessageData messageData = new MessageData();
            messageData.setEmotionType(emotionType);
            messageData.setParentMessageNumber(messageNumber);

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Marks the parent message's audio state as 1 and records which parent message number it
     * refers to.
     */
    public static MessageDecorator createAudioDecorator(int parentId, int messageNumber, String uuid)
    {
        MessageDecorator decorator = createDecorator(4, parentId, uuid);

        try
        {
            MessageData messageData = new MessageData();
            messageData.setAudioState(1);
            messageData.setParentMessageNumber(messageNumber);

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Carries only the parent message number; the subtype alone distinguishes it.
     */
    public static MessageDecorator createSecretDecorator(int parentId, int messageNumber, String uuid)
    {
        MessageDecorator decorator = createDecorator(64, parentId, uuid);

        try
        {
            MessageData messageData = new MessageData();
            messageData.setParentMessageNumber(messageNumber);

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Parent id and id prefix come from the given message. The call chat state is written into the
     * data model's type field, and guid links it to the call.
     */
    public static MessageDecorator createCallDecorator(IChatMessage message, int callChatState, String guid)
    {
        MessageDecorator decorator = createDecorator(128, message.getMessageId(), message.getChatUID());

        try
        {
            MessageData messageData = new MessageData();
            messageData.setParentMessageNumber(message.getMessageNumber());
            messageData.setType(callChatState);
            messageData.setGuid(guid);

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    public static MessageDecorator createDeleteDecorator(int parentId, int messageNumber, String uuid)
    {
        MessageDecorator decorator = createDecorator(4, parentId, uuid);

        try
        {
            MessageData messageData = new MessageData();
            messageData.setDeleteState(1);
            messageData.setParentMessageNumber(messageNumber);

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    public static MessageDecorator createDeletedByUserDecorator(int parentId, int messageNumber, String uuid)
    {
        MessageDecorator decorator = createDecorator(4, parentId, uuid);

        try
        {
            MessageData messageData = new MessageData();
            messageData.setDeleteStateUser(1);
            messageData.setParentMessageNumber(messageNumber);

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * After createDecorator, the chat and user identifiers are copied from the parent, message id
     * is set to -1 and number to 0. The id is replaced by a second fresh getUUID value, so each
     * call advances the shared counter twice.
     */
    public static MessageDecorator createPartialDecorator(EntryChatMessage message)
    {
        MessageDecorator decorator = createDecorator(8, message.getMessageId(), message.getChatUID());
        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        decorator.setChatId(message.getChatId());
        decorator.setUserId(message.getUserId());
        decorator.setMessageId(-1);
        decorator.setMessageNumber(0);
        decorator.setUuid(getUUID(message.getChatUID()));

        try
        {
            MessageData messageData = new MessageData();
            messageData.setParentMessageNumber(message.getMessageNumber());

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Same construction as createPartialDecorator, with subtype 256 instead of 8.
     */
    public static MessageDecorator createPartialThumbDecorator(EntryChatMessage message)
    {
        MessageDecorator decorator = createDecorator(256, message.getMessageId(), message.getChatUID());
        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        decorator.setChatId(message.getChatId());
        decorator.setUserId(message.getUserId());
        decorator.setMessageId(-1);
        decorator.setMessageNumber(0);
        decorator.setUuid(getUUID(message.getChatUID()));

        try
        {
            MessageData messageData = new MessageData();
            messageData.setParentMessageNumber(message.getMessageNumber());

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Like the partial decorators it copies the parent's identifiers and sets message id -1, but
     * the message number is not reset. It then raises the failed-upload flag for the parent.
     */
    public static MessageDecorator createFailedUploadDecorator(EntryChatMessage message)
    {
        MessageDecorator decorator = createDecorator(4, message.getMessageId(), message.getChatUID());
        decorator.setChatUID(message.getChatUID());
        decorator.setUserUID(message.getUserUID());
        decorator.setChatId(message.getChatId());
        decorator.setUserId(message.getUserId());
        decorator.setMessageId(-1);
        decorator.setUuid(getUUID(message.getChatUID()));

        try
        {
            MessageData messageData = new MessageData();
            messageData.setFailedUpload(1);
            messageData.setParentMessageNumber(message.getMessageNumber());

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Built with the two-argument constructor instead of createDecorator, so setType and
     * setSubType are not called here. It points at the parent message id and at the decorator id
     * being acknowledged.
     */
    public static MessageDecorator createAckDecorator(IMessageDecoratorModel message)
    {
        MessageDecorator decorator = new MessageDecorator(16, getUUID(message.getChatUID()));
        decorator.setParentId(message.getMessageId());
        setGeneral(decorator);

        try
        {
            MessageData messageData = new MessageData();
            messageData.setDecoratorId(message.getDecoratorId());
            messageData.setParentMessageNumber(message.getMessageNumber());

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Attaches the uploaded audio to an existing message. The URL is always a chat-media asset,
     * because there is no EPosition choice here. Parent id and the general stamp are set after the
     * try, so they are present even if filling the data failed.
     */
    public static MessageDecorator createDecorator(ISendDataAudio data, IMessageModel message)
    {
        MessageDecorator decorator = new MessageDecorator(MessageType.PARTIAL, 34, getUUID(data.getChatId()));
        MessageData messageData = decorator.getDataModel(false);
        try
        {
            EntryAudio audioEntry = new EntryAudio();
            audioEntry.setDuration(data.getDuration());
            String uid = data.getFile().getName();
            audioEntry.setUrl(UrlsUploadService.getChatMediaAsset(uid));

            EntriesAudio audioEntries = new EntriesAudio();
            audioEntries.putDefault(audioEntry);

            messageData.setAudios(audioEntries);

            messageData.setText("");
            messageData.setSourceType(data.getProducer().Code);

            messageData.setParentMessageNumber(message.getMessageNumber());

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        decorator.setParentId(message.getMessageId());
        setGeneral(decorator);

        return decorator;
    }

    /**
     * Attaches text to an existing message. The text is wrapped as the default entry of an
     * EntriesText, and the parent message number is stored with it.
     */
    public static MessageDecorator createDecorator(ISendDataText data, IMessageModel message)
    {
        MessageDecorator decorator = new MessageDecorator(2, getUUID(data.getChatId()));
        setGeneral(decorator);

        decorator.setParentId(message.getMessageId());

        EntriesText text = new EntriesText();
        text.putDefault(data.getText());

        MessageData messageData = decorator.getDataModel(false);

        try
        {
            messageData.setSourceType(data.getProducer().Code);
            messageData.setTexts(text);
            messageData.setParentMessageNumber(message.getMessageNumber());

            decorator.setDataEntry(messageData);
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        return decorator;
    }

    /**
     * Event message whose payload is a JBroadcastData serialized with toString into the raw data
     * string, not stored through setDataEntry. The message number is included only when state is
     * 1. Whatever was set before a JSONException is still serialized.
     */
    public static IChatMessage createEventMessage(int type, int state, int messageNumber, List<String> users, String uuid)
    {
        EntryChatMessage message = new EntryChatMessage(getUUID(uuid));
        message.setType(MessageType.EVENTS);
        message.setType2(type);
        message.setType3(1);

        setGeneral(message);

        JBroadcastData data = new JBroadcastData();

        try
        {
            data.setLifeTime(3);

            data.setUsers(users);
            data.setType(state);
            if (state == 1)
            {
                data.setMessageNumber(messageNumber);
            }
        }
        catch (JSONException ex)
        {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }

        message.setData(data.toString());

        return message;
    }

    /**
     * Builds "2-" plus optional chat id, then the counter index and stamp concatenated, then a
     * random UUID without dashes. For chat id "57", index 1235 and stamp 42 this gives
     * "2-57-123542-" followed by 32 hex digits. Without a chat id it gives "2-123542-…". Because
     * index and stamp have no separator (12 and 345 reads like 123 and 45), uniqueness rests on
     * the random UUID part.
     */
    public static String getUUID(String chatId)
    {
        if (StringHelper.isEmpty(chatId))
        {
            return String.format("2-%s%s-%s", nextIndex(), nextStamp(), UUID.randomUUID().toString().replace("-", ""));
        }
        else
            return String.format("2-%s-%s%s-%s", chatId, nextIndex(), nextStamp(), UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Plain random UUID in the standard 36-character dashed form, with no prefix, counter or
     * stamp, unlike getUUID.
     */
    public static String getLocalUUID()
    {
        return UUID.randomUUID().toString();
    }
}
