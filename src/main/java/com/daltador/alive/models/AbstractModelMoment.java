/*
 * Holds one post, comment or reply record and turns it into display data: setData stores the
 * record and computes a sort key, after which the getters read ids, likes, style and attachments
 * from it and build formatted text on first use. Post text and translation are parsed for smile
 * masks and then mention links. Mention spans report clicks back through onClickMention to the
 * attached view. Translations arrive through setTranslation, which saves them in the record's
 * additional data and tells the view, and like updates arrive through _likesListener and also
 * reach the view. Every getter that reads the record needs setData to have been called first.
 */
package com.daltador.alive.models;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.help_classes.spannable.IMentionSpanListener;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.controllers.moments.IViewMoment;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.MaskSmileMapper;
import com.daltador.alive.help_classes.smiles.MentionSpanReplacer;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.moment.IModelMomentContent;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.translation.IEntryTranslationText;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.JMessage;
import com.daltador.moment.EFeedType;
import com.daltador.moment.HPMomentsManager;
import com.daltador.moment.interfaces.IMoment;
import com.daltador.moment.interfaces.IMomentLike;
import com.daltador.moment.interfaces.IMomentListener;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostDataImage;
import com.daltador.moment.jemodels.JEMomentPostDataVideo;
import com.daltador.moment.main.interfaces.IMModelTranslation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Базовый класс модели поста, коммента в посту, и реплая в комменте
 */
public abstract class AbstractModelMoment extends AbstractMoment implements IMomentListener,
        IEntryTranslationText, IMentionSpanListener {

    /**
     * Тип данной модели - пост
     */
    public static final int ModelTypeMoment = 0;
    /**
     * Тип данной модели - коммент/реплай
     */
    public static final int ModelTypeComment = 1;

    /**
     * Attachment and message models are built lazily from the record on the first getter call and
     * kept afterwards; setData leaves them as they are.
     */
    private List<ModelMomentDataAudio>   _audios;
    private List<ModelMomentDataVideo>   _videos;
    private ModelMomentMultiPicture      _pictures;
    private List<IModelMomentContent> _messages;
    private JEMomentObject               _moment;
    /**
     * Stays -1 until setData runs; after that it is the creation time in milliseconds, moved
     * forward for flagged posts.
     */
    private long                         _sortKey = -1;
    /**
     * Formatted text cache shared by getPostText and getCommentText, so whichever runs first
     * decides what both return afterwards.
     */
    private CharSequence                 _postText;
    /**
     * Formatted translation, stored only once a non-empty translation text has been found.
     */
    private CharSequence                 _postTranslation;

    /**
     * Базовый класс модели поста, коммента в посту, и реплая в комменте
     * @param accountContext - контекст аккаунта текущего пользователя
     */
    public AbstractModelMoment(IHPAccountEnvironment accountContext) {
        super(accountContext);
    }

    /**
     * Вызывается при изменении состояния лайков в посту
     */
    protected void onLikesChanged() {
        // The attached view is cast to the moment view type; with no view attached the change is
        // dropped.
        final IViewMoment postView = (IViewMoment)getView();
        if (postView != null)
            postView.onLikesChanged();
    }

    @Override
    protected String getUserID() {
        // Profile lookups in the base class use the post's owner, so the author's profile is the
        // one loaded.
        return getOwnerID();
    }

    /**
     * Возвращает идентификатор автора поста
     */
    public String getOwnerID() {
        return _moment.getOwnerId();
    }

    /**
     * Возвращает идентификатор поста
     */
    public String getItemID() {
        return _moment.getPostId();
    }

    /**
     * Возвращает идентификатор поста в виде long числа
     */
    public long getItemIDLong() {
        // Long.valueOf throws NumberFormatException when the post id is not a decimal number.
        return Long.valueOf(_moment.getPostId());
    }

    @Override
    protected ProxyCacheEntry getProxyEntry(final ProxyProfileCache.IWaitingProfile where, final IUserProfileProxy oldValue) {
        // Requests the owner's full profile with language data; the listener passed in by the base
        // class lets a later arrival replace the stored entry.
        return getProxyProfileCache().getFullWithLanguage(getUserID(), where, oldValue);
    }

    /**
     * Возвращает лайки поста
     */
    public Map<String, Integer> getLikes() {
        return getMoment().getDynamicData().getLikes();
    }

    /**
     * Возвращает мои лайки
     */
    public Map<String, Integer> getMyLikes() {
        return getMoment().getDynamicData().getMyLikes();
    }

    /**
     * Возвращает отформатированный текст из поста
     */
    public CharSequence getPostText() {
        if (_postText == null) {
            // Formatting runs only once: an empty text is stored as an empty string, so it is not
            // checked again.
            final String postText = _moment.getPostData().getTextData();
            if (TextUtils.isEmpty(postText))
                _postText = "";
            else {
                final SpannableStringBuilder spannableString = new SpannableStringBuilder(postText);
                // Smile masks are replaced first, in place on the builder; then mention patterns
                // are formatted, and the result of that second pass is what gets kept.
                TextFormatter.format(spannableString, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _postText = TextFormatter.format(spannableString, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(this));
            }
        }
        return _postText;
    }

    /**
     * Возвращает отформатированный текст из поста
     */
    public CharSequence getCommentText(final boolean isGift) {
        if (_postText == null) {
            // The gift's user text has priority. When it is empty, a gift returns the still-null
            // cache without storing anything, so a later call tries again, while a non-gift falls
            // back to the plain post text.
            String postText = _moment.getPostData().getGiftContent().getUserText();
            if(StringHelper.isEmpty(postText)) {
                if (isGift)
                    return _postText;
                else
                    postText = _moment.getPostData().getTextData();
            }
            if (TextUtils.isEmpty(postText))
                _postText = "";
            else {
                final SpannableStringBuilder spannableString = new SpannableStringBuilder(postText);
                TextFormatter.format(spannableString, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _postText = TextFormatter.format(spannableString, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(this));
            }
        }
        return _postText;
    }

    /**
     * Возвращает отформатированный текст из перевода поста
     */
    public CharSequence getPostTranslation() {
        // The translation is looked up for the current user's translate language. While none
        // exists or its text is empty, nothing is stored and null is returned, so the next call
        // looks again.
        if (_postTranslation == null) {
            final IMModelTranslation translate = getMoment()
                    .getAdditionalData()
                    .getTranslation(HPLanguageHelper.getMyTranslateLanguage(getEnvironment()));
            final String postText   = translate == null ? null : translate.getRawText();
            if (!TextUtils.isEmpty(postText)) {
                final SpannableStringBuilder spannableString = new SpannableStringBuilder(postText);
                TextFormatter.format(spannableString, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
                _postTranslation = TextFormatter.format(spannableString, MentionSpanReplacer.PATTERN,
                        new MentionSpanReplacer(this));
            }
        }
        return _postTranslation;
    }

    /**
     * Проверяет идет ли процесс перевода сейчас у данной модели
     */
    public boolean isTranslationInProgress() {
        // Checks the same language entry as getPostTranslation; a missing entry counts as not in
        // progress.
        final IMModelTranslation translate = getMoment()
                .getAdditionalData()
                .getTranslation(HPLanguageHelper.getMyTranslateLanguage(getEnvironment()));
        return translate != null && translate.isInProgress();
    }

    public int getStyle() {
        return _moment.getPostData().getStyle();
    }

    /**
     * Возвращает строку с описанием времени создания поста
     */
    public String getLastSeen() {
        return DateTimeHelper.getLastSeenMoment(_moment.getCreationDateTime(), 1);
    }

    /**
     * Возвращает состояние видимости поста
     */
    public int getVisibleState() {
        return getMoment().getVisibleState();
    }

    /**
     * Возвращает тип содержимого поста
     */
    public int getContentType() {
        return _moment.getContentType();
    }

    /**
     * Возвращает список аудио дата моделей, прикрепленных к посту
     */
    protected List<ModelMomentDataAudio> getAudios() {
        if (_audios == null) {
            _audios = new ArrayList<>();
            // A null or empty attachment list still leaves an empty model list, and that list is
            // cached.
            final List<JEMomentPostAudio> audios = _moment.getPostData().getAudioData();
            if (audios != null && !audios.isEmpty()) {
                for (final JEMomentPostAudio jeAudio : audios) {
                    _audios.add(new ModelMomentDataAudio(getEnvironment(), jeAudio));
                }
            }
        }
        return _audios;
    }

    /**
     * Возвращает список видео дата моделей, прикрепленных к посту
     */
    protected List<ModelMomentDataVideo> getVideos() {
        if (_videos == null) {
            _videos = new ArrayList<>();
            final List<JEMomentPostDataVideo> videos = _moment.getPostData().getVideosData();
            if (videos != null && !videos.isEmpty()) {
                for (final JEMomentPostDataVideo jeVideo : videos) {
                    // One video model is created for each raw video entry, in the same order.
                    _videos.add(new ModelMomentDataVideo(getEnvironment(), jeVideo));
                }
            }
        }
        return _videos;
    }

    /**
     * Возвращает список фото дата моделей, прикрепленных к посту
     */
    protected List<ModelMomentMultiPicture> getPictures() {
        if (_pictures == null) {
            // Unlike audio and video, no model is created for an empty image list, so _pictures
            // stays null and the record is read again on the next call.
            final List<JEMomentPostDataImage> pictures = _moment.getPostData().getImagesData();
            if (pictures != null && !pictures.isEmpty()) {
                _pictures = new ModelMomentMultiPicture(getEnvironment(), pictures);
            }
        }
        // All images share one multi-picture model, which is handed back inside a list.
        return Functions.toArrayList(_pictures);
    }

    /**
     * Возвращает список сообщений из поста
     */
    public List<IModelMomentContent> getMessages() {
        if (_messages == null) {
            _messages = new ArrayList<>();
            final List<JSONObject> messages = _moment.getPostData().getMessagesData();
            if (messages != null && !messages.isEmpty()) {
                for (final JSONObject object : messages) {
                    try {
                        // Each stored JSON object is parsed into a chat message and wrapped as a
                        // text content model. An object that fails to parse is logged and skipped,
                        // so the list can be shorter than the raw data.
                        final MessageModel message = new MessageModel(EntryChatMessage.fromJSON(new JMessage(object)));
                        _messages.add(new ModelMomentMultiText(message, getEnvironment()));
                    } catch (final Exception ex) {
                        LogWriter.e(ex);
                    }
                }
            }
        }
        return _messages;
    }

    /**
     * Устанавливает данные об этом посту
     */
    public AbstractModelMoment setData(final JEMomentObject moment) {
        // The record must be stored before the visibility check, because getVisibleState reads it
        // through getMoment. Example: a flagged post created at time T gets T + 31536000000 ms, so
        // its key is larger than that of any unflagged post created less than 365 days after it.
        _moment  = moment;
        // посты с флагом 0x40 сортируются на год вперед
        if ((getVisibleState() & 0x40) != 0)
            _sortKey = moment.getCreationDateTime().getTime() + TimeUnit.DAYS.toMillis(365);
        else
            _sortKey = moment.getCreationDateTime().getTime();
        return this;
    }

    /**
     * Возвращает интерфейс для работы с данными этого поста
     */
    public IMoment getMoment() {
        return _moment;
    }

    /**
     * Возвращает менеджер постов
     */
    protected HPMomentsManager getManager() {
        return getEnvironment().getMomentsEnvironment().manager();
    }

    /**
     * Возвращает true, если данная модель - это пост
     */
    public boolean isMoment() {
        // Both checks depend on the value the subclass returns from getModelType.
        return getModelType() == ModelTypeMoment;
    }

    /**
     * Возвращает true, если данная модель - это коммент/реплай
     */
    public boolean isComment() {
        return getModelType() == ModelTypeComment;
    }

    /**
     * Удаляет пост
     */
    public void remove(final EFeedType feedType) {
        // Removal and unflagging are both handed to the moments manager with the record and the
        // feed type, passing null as the last argument.
        getManager().removeMoment(_moment, feedType, null);
    }

    /**
     * Снимает отметку с поста
     */
    public void unFlag(final EFeedType feedType) {
        getManager().unFlagMoment(_moment, feedType, null);
    }

    @Override
    public String getLocalizedText() {
        // Moments do not use this localization: these interface methods always report no localized
        // text.
        return "";
    }

    @Override
    public boolean isLocalized() {
        return false;
    }

    @Override
    public Pair<Boolean, String> getLocalizedText(String localization) {
        return new Pair<>(false, "");
    }

    @Override
    public void setTranslation(final ModelTranslation modelTranslation) {
        // Expanding first means the expanded flag is already set when the view is told of the
        // change. The translation is saved under its own locale, and getPostTranslation reads it
        // when that locale matches the user's translate language.
        expandCollapseTranslation(true);
        getMoment()
                .getAdditionalData()
                .addTranslation(modelTranslation.getLocale(), modelTranslation);
        final IViewMoment view = (IViewMoment)getView();
        if (view != null)
            view.onTranslationChanged();
    }

    public String getText() {
        final String text = getMoment().getPostData().getTextData();
        // A missing text becomes an empty string, so callers never get null.
        return TextUtils.isEmpty(text) ?"" :text;
    }

    public String getCopyText() {
        String itemText = getText();
        // Smile masks are turned back into plain text through the default mapper before mentions
        // are formatted.
        itemText        = TextFormatter.replace(SmileSpanCreator.MASK_PATTERN, itemText, MaskSmileMapper.DEFAULT);

        // замена ссылок на мэншны
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(itemText);
        // A null listener is enough here because the result is turned into a plain string, which
        // drops the spans.
        final CharSequence           newString       = TextFormatter.format(spannableString, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null));
        return newString.toString();
    }

    /**
     * Возвращает текст, предназначенный для перевода
     */
    @Override
    public String getTranslateText() {
        // замена ссылок на мэншны
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(getText());
        // Unlike getCopyText, smile masks are left as they are; only mention patterns are
        // rewritten before the plain string is returned.
        final CharSequence           newString       = TextFormatter.format(spannableString, MentionSpanReplacer.PATTERN, new MentionSpanReplacer(null));
        return newString.toString();
    }

    public boolean isRelative() {
        // Compares the post owner's id with the current account's id.
        return getOwnerID().equals(getEnvironment().getAccountID());
    }

    /**
     * Может ли текущий пользователь удалить пост
     */
    public boolean supportDelete() {
        // Own posts can be deleted but not replied to or reported. Posts by others can be
        // reported, and can be replied to only while their author is not removed or banned.
        return isRelative();
    }

    /**
     * Может ли текущий пользователь ответить на пост
     */
    public boolean supportReply() {
        return !isRelative() && !isRemovedOrBanned();
    }

    /**
     * Может ли текущий пользователь пожаловаться на пост
     */
    public boolean supportReport() {
        return !isRelative();
    }

    /**
     * Вызывается при нажатии на мэншен
     *
     * @param userID - идентификатор пользователя, по которому кликнули
     */
    @Override
    public void onClickMention(final String userID) {
        // Mention spans built in the text getters get this model as their listener, so clicks end
        // here and reach the view if one is attached.
        final IViewMoment postView = (IViewMoment)getView();
        if (postView != null)
            postView.onMentionClick(userID);
    }

    /**
     * Возвращает уровень комментария
     */
    public int getCommentLevel() {
        return _moment.getCommentLevel();
    }

    /*
     * ===================================
     * TRANSLATION EXPANSION FUNCTIONALITY
     * ===================================
     */

    public boolean isExpandedTranslation() {
        // The expanded flag lives in the record's additional data rather than in this model, so it
        // stays with the record.
        return getMoment().getAdditionalData().isExpandedTranslationText();
    }

    public void expandCollapseTranslation() {
        // Toggles the flag: an expanded translation collapses and a collapsed one expands.
        expandCollapseTranslation(!isExpandedTranslation());
    }

    public void expandCollapseTranslation(final boolean expand) {
        getMoment().getAdditionalData().setExpandedTranslationText(expand);
    }

    /**
     * Возвращает ключ сортировки для постов и комментов
     */
    public long getSortKey() {
        return _sortKey;
    }

    /**
     * Возвращает тип данной модели
     *
     * @see #ModelTypeMoment
     * @see #ModelTypeComment
     */
    public abstract int getModelType();

    /*
     * LISTENERS
     */

    protected final MomentListener<IMomentLike> _likesListener = new MomentListener<IMomentLike>() {
        @Override
        public void onReceive(List<IMomentLike> data) {
            // The base listener handles the data first, then the model notifies its view through
            // onLikesChanged.
            super.onReceive(data);
            AbstractModelMoment.this.onLikesChanged();
        }
    };
}
