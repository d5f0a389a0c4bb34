/*
 * Builds and caches the two lines of styled text shown for one phrasebook phrase, and plays the
 * phrase's audio through AudioService while reporting audio state to a weakly held view.
 * getFirstLine and getSecondLine call checkData, which rebuilds both lines through parseData
 * whenever the cache is empty or getMode changes. parseDefault walks the phrasebook's content
 * order and feeds each piece through prepareText or appendLine, which layer style, brace,
 * vocabulary and smile spans. setPhraseStyle and vocabulary invalidation clear the cached lines.
 * playNormal and playDiction set the state to NONE, then play a local file or ask AudioService to
 * fetch one; its onPlay, onStop and onComplete callbacks update _audioState and the view.
 */
package com.daltador.alive.entities.phrasebook;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.IViewPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.PhraseTranslation;
import com.daltador.alive.common.entities.vocabs.IVocabClickListener;
import com.daltador.alive.common.entities.vocabs.IVocabInvalidateListener;
import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.BracesSpanCreator;
import com.daltador.alive.common.help_classes.spannable.IBracesSpanListener;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.vocabs.VocabManager;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.MessageHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.smiles.BracesSpanExterminator;
import com.daltador.alive.help_classes.smiles.BracesTextMapper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.help_classes.smiles.VocabExternalArgs;
import com.daltador.alive.help_classes.smiles.VocabMaskExterminator;
import com.daltador.alive.help_classes.smiles.VocabMessageTextMapper;
import com.daltador.alive.help_classes.smiles.VocabSpanCreator;
import com.daltador.alive.help_classes.smiles.VocabTextCreator;
import com.daltador.alive.media.ILoadPlayer;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.phrasebook.VocabContentCallback;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ModelAbstractPhrase implements IModelPhrase, AudioService.IAudioClient, IVocabClickListener, IBracesSpanListener, IVocabInvalidateListener {

    /**
     * Mode values for subclasses; checkData compares getMode() with _mode and rebuilds the lines
     * whenever they differ, even though the base parseData ignores the mode.
     */
    static final int SHOW_MODE_NORMAL = 0;
    static final int SHOW_MODE_GAME = 1;
    static final int SHOW_MODE_GAME_STARTED = 2;
    /**
     * One mapper shared by every instance, used by the four-argument getTextFromPhrase to rewrite
     * brace markup in message text.
     */
    private static final BracesTextMapper BRACES_TEXT_MAPPER = new BracesTextMapper();
    private final JPhrase _phrase;
    /**
     * Starts as a reference to null so getView() returns null before setView; a weak reference
     * does not keep the view from being garbage-collected, so every caller checks for null.
     */
    private WeakReference<IViewPhrase> _view = new WeakReference<>(null);
    private EAudioState _audioState = EAudioState.STOPPED;
    /**
     * Null marks the line cache as stale for checkData; prepareText also reads it to register the
     * invalidate listener only while the first line is being built.
     */
    SpannableStringBuilder _firstLine;
    /**
     * Built up by appendLine from every piece after the first line, and stays null when the
     * content order yields nothing more.
     */
    CharSequence _secondLine;
    EPlayPosition _playPosition = EPlayPosition.NONE;
    private boolean _isExpanded;
    private boolean _isDictionPlayLast;
    /**
     * Cursor into the ring of audio tags built by nextAudioTag; null until the first call.
     */
    private AudioTag _audioTag;
    private ILoadPlayer _playLoader;
    private IModelPhrasebook _phrasebook;
    private MediaServerV2.EPlayType _playType = MediaServerV2.EPlayType.PHRASE;
    /**
     * Bit flags: getTranslations starts from the view type and ORs in the flags found in each
     * processed string.
     */
    private int _textAttributes;
    /**
     * Starts at -1, so the first checkData call rebuilds the lines whatever getMode returns.
     */
    private int _mode = -1;
    private List<EPhraseBookContentOrder> _phraseStyle;
    /**
     * Cached first-line text; computed once and not cleared when the lines are rebuilt.
     */
    private String _sortKey;

    ModelAbstractPhrase(IModelPhrasebook phrasebook, JPhrase phrase) {
        _phrase = phrase;
        _phrasebook = phrasebook;
    }

    protected IModelPhrasebook getPhrasebook() {
        return _phrasebook;
    }

    protected JPhrase getPhrase() {
        return _phrase;
    }

    protected IHPAccountEnvironment getEnvironment() {
        return getController().getEnvironment();
    }

    /**
     * Looks up the translation for the given language, falls back to "en", and returns "" when
     * neither exists.
     */
    public String getSimpleText(String league) {
        Map<String, PhraseTranslation> translations = getPhrase().getTranslations();
        PhraseTranslation phraseTranslation = translations.get(league);
        if (phraseTranslation == null) {
            phraseTranslation = translations.get("en");
        }
        if(phraseTranslation != null) {
            return phraseTranslation.getText();
        }
        return "";
    }

    @Override
    public void setView(IViewPhrase viewPhrase) {
        _view = new WeakReference<>(viewPhrase);
    }

    @Override
    public void compareAndResetView(IViewPhrase viewPhrase) {
        // Clears the binding only if the given view is still the bound one, so a view unbinding
        // late cannot drop a newer binding; viewPhrase must not be null.
        if (viewPhrase.equals(_view.get())) {
            _view = new WeakReference<>(null);
        }
    }

    protected IViewPhrase getView() {
        return _view.get();
    }

    @Override
    public EAudioState getAudioState() {
        return _audioState;
    }

    private void notifyLoading(boolean isLoading) {
        if (_playLoader != null) {
            _playLoader.showProgress(isLoading);
        }
    }

    private void notifyPlay(boolean isPlaying) {
        if (_playLoader != null) {
            _playLoader.playFile(isPlaying);
        }
    }

    /**
     * False until nextAudioTag has built the ring; otherwise asks whether the tag after the
     * current one is the diction tag.
     */
    public boolean isDictionNext() {
        return _audioTag != null && _audioTag.getNext().isDiction();
    }

    @Override
    public CharSequence getFirstLine() {
        checkData();
        return _firstLine;
    }

    @Override
    public CharSequence getSecondLine() {
        checkData();
        return _secondLine;
    }

    /**
     * First call builds a ring: the normal tag (index 0) points to itself, or, if the diction tag
     * (index 1) is not empty, normal points to diction and diction back to normal. It returns the
     * normal tag; later calls advance one step, so with diction present the calls give normal,
     * diction, normal, and so on.
     */
    private AudioTag nextAudioTag() {
        if (_audioTag == null) {
            AudioTag temp = new AudioTag(getPhrase().getAudioTag(), 0);
            temp.setNext(temp);
            _audioTag = temp;
            AudioTag diction = new AudioTag(getPhrase().getDictionAudioTag(), 1);
            if (!diction.isEmpty()) {
                temp.setNext(diction);
                diction.setNext(temp);
            }
        } else {
            _audioTag = _audioTag.getNext();
        }
        return _audioTag;
    }

    /**
     * A missing file returns without notifying anything, so the state set by the caller stays as
     * it was.
     */
    private void playFile(File audioFile) {
        if (!audioFile.exists()) {
            return;
        }
        notifyPlay(true);
        notifyLoading(false);
        AudioService.play(getEnvironment(), audioFile, this);
    }

    private void onStateChanged(EAudioState state) {
        IViewPhrase viewPhrase = getView();
        if (viewPhrase != null) {
            viewPhrase.onStateChanged(state);
        }
    }

    @Override
    public void stop() {
        // Sets the state without calling onStateChanged, so the view is not told here.
        _audioState = EAudioState.STOPPED;
        AudioService.stop(getEnvironment(), this);
    }

    @Override
    public void onPlay(int duration) {
        // The assignment stores the new state and passes the same value on to the view.
        onStateChanged(_audioState = EAudioState.PLAYING);
    }

    @Override
    public void onProgressChanged(int position, int duration) {
    }

    @Override
    public void onStop(int duration) {
        notifyPlay(false);
        onStateChanged(_audioState = EAudioState.STOPPED);
    }

    @Override
    public void onClick(IVocabMask vocabMask) {
        IViewPhrase viewPhrase = getView();
        if (viewPhrase != null) {
            viewPhrase.showVocabList(vocabMask);
        }
    }

    @Override
    public void onInvalidated(IVocabMask vocabMask) {
        // Dropping both lines makes the next getFirstLine or getSecondLine call rebuild them
        // through checkData with fresh vocabulary data.
        _firstLine = null;
        _secondLine = null;
        IViewPhrase viewPhrase = getView();
        if (viewPhrase != null) {
            viewPhrase.invalidate();
        }
    }

    @Override
    public void onBracesClick() {
        IViewPhrase viewPhrase = getView();
        if (viewPhrase != null) {
            viewPhrase.showNotification();
        }
    }

    @Override
    public void setState(EAudioState state) {
        onStateChanged(_audioState = state);
    }

    @Override
    public MediaServerV2.EPlayType getAudioType() {
        return _playType;
    }

    /**
     * Completion is handled exactly like a stop: the player is told playback ended and the view
     * gets STOPPED.
     */
    @Override
    public void onComplete(int duration) {
        onStop(duration);
    }

    @Override
    public void playNormal() {
        startPlay(false);
    }

    @Override
    public void playDiction() {
        startPlay(true);
    }

    /**
     * Records whether diction was asked for and the matching play type before playing, so
     * isDictionPlayLast and getAudioType reflect the request even while audio is still loading.
     * The state goes to NONE and the view hears of it first. A tag with a local file plays it at
     * once; otherwise AudioService gets the meaning text and the phrasebook language to fetch the
     * audio.
     */
    private void startPlay(final boolean isDiction) {
        _isDictionPlayLast = isDiction;
        _playType = isDiction ? MediaServerV2.EPlayType.PHRASE_DICTION : MediaServerV2.EPlayType.PHRASE;
        final AudioTag audioTag = isDiction ? getPhrase().getAudioTagDiction() : getPhrase().getAudioTagNormal();
        onStateChanged(_audioState = EAudioState.NONE);
        if (audioTag.hasFile()) {
            playFile(audioTag.getFile());
        } else {
            notifyLoading(true);

            AudioService.play(getEnvironment(), getOverriderMeaning(), getMainLocale(), audioTag, this);
        }
    }

    public EPlayPosition getPlayPosition() {
        return _playPosition;
    }

    /**
     * Styles the text for its content order, runs it through prepareText, and returns it alone
     * when source is null; otherwise it returns source, the environment newline, then the new
     * text. For example, "a" plus "b" gives "a", newline, "b".
     */
    CharSequence appendLine(CharSequence source, String text, String currentLanguage, EPhraseBookContentOrder contentOrder) {
        CharSequence temp;
        SpannableStringBuilder resultText = new SpannableStringBuilder();
        resultText.append(text);
        if (contentOrder == EPhraseBookContentOrder.TRANSCRIPTION || contentOrder == EPhraseBookContentOrder.COMMENTS) {
            setLineStyle(resultText, contentOrder);
            temp = prepareText(resultText, currentLanguage, contentOrder);
        } else {
            setLineStyle(resultText, contentOrder);
            SpannableStringBuilder textBuilder = resultText;
            temp = prepareText(textBuilder, currentLanguage, contentOrder);
        }
        return source == null ? temp : TextUtils.concat(source, My.Environment.getNewLine(), temp);
    }

    @SuppressWarnings("ReferenceEquality")
    private static void setLineStyle(SpannableStringBuilder resultText, EPhraseBookContentOrder contentOrder) {
        Object spans = null;
        switch (contentOrder) {
            case TRANSCRIPTION:
                spans = StyleSpanCreator.getForeColorPinkSpan();
                break;
            case COMMENTS:
                spans = StyleSpanCreator.getFaceItalicSpan();
                break;
            case TRANSLATION:
                spans = StyleSpanCreator.getForeColorBlueSpan();
                break;
        }
        if (spans != null) {
            resultText.setSpan(spans, 0, resultText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    protected SpannableStringBuilder prepareText(String source, String currentLanguage, EPhraseBookContentOrder contentOrder) {
        return prepareText(new SpannableStringBuilder(source), currentLanguage, contentOrder);
    }

    /**
     * Formats in a fixed order: style markup, then braces (clicks go to onBracesClick), then
     * vocabulary masks, then smiles. In comments and transcriptions, vocabulary masks become plain
     * text; in text and translations they become clickable spans that report to onClick. Each
     * reference is prefixed with the phrase id.
     */
    protected SpannableStringBuilder prepareText(SpannableStringBuilder spannable, String currentLanguage, EPhraseBookContentOrder contentOrder) {
        spannable = TextFormatter.format(spannable, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        spannable = TextFormatter.format(spannable, BracesSpanCreator.PATTERN, new BracesSpanCreator(this));
        if (contentOrder == EPhraseBookContentOrder.COMMENTS || contentOrder == EPhraseBookContentOrder.TRANSCRIPTION) {
            spannable = TextFormatter.format(spannable, VocabSpanCreator.PATTERN, new VocabTextCreator(new VocabExternalArgs(currentLanguage, contentOrder).setReferencePrefix(String.valueOf(getPhrase().getId())), getVocabManager(), getEnvironment()));
        } else {
            spannable = TextFormatter.format(spannable, VocabSpanCreator.PATTERN,
                    new VocabSpanCreator(new VocabExternalArgs(currentLanguage, contentOrder).setReferencePrefix(String.valueOf(getPhrase().getId())), getEnvironment())
                            .setOnClickListener(this)
                            .setInvalidateListener(_firstLine == null ? this : null)
                            .setLocalManager(getVocabManager()));
        }
        TextFormatter.format(spannable, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        return spannable;
    }

    /**
     * Returns null when there is no environment, and the vocabulary creators receive that null.
     */
    private VocabManager getVocabManager() {
        IHPAccountEnvironment environment = getEnvironment();
        return environment == null ? null : environment.getVocabBuilder().getLocalVocab();
    }

    @Override
    public void loadVocabList(String language, VocabContentCallback vocabContentCallback) {
        // The controller loads the vocabulary; this model is passed along with a decorator built
        // around the phrasebook, and results go to the callback.
        getController().getVocabs(language, this, getPhrasebook(), new PhraseVocabDecorator(getPhrasebook()), vocabContentCallback);
    }

    @Override
    public int getTextAttributes() {
        return _textAttributes;
    }

    private String getTextFromPhrase(String sourceText) {
        sourceText = TextFormatter.replace(VocabSpanCreator.PATTERN, sourceText, new VocabMaskExterminator());
        return TextFormatter.replace(BracesSpanCreator.PATTERN, sourceText, new BracesSpanExterminator());
    }

    protected List<EPhraseBookContentOrder> getPhraseStyle() {
        return _phraseStyle;
    }

    @Override
    public void setPhraseStyle(List<EPhraseBookContentOrder> phraseStyle) {
        // Caches are cleared only when the order really changes, so setting the same order again
        // keeps the built lines.
        if (!isContentOrderEquals(_phraseStyle, phraseStyle)) {
            _phraseStyle = phraseStyle;
            _firstLine = null;
            _secondLine = null;
        }
    }

    /**
     * Two nulls are equal, a single null is not, and otherwise the sizes and every element in
     * order must match. Reference comparison is enough for enum constants. For example, [TEXT,
     * TRANSLATION] and [TRANSLATION, TEXT] are not equal.
     */
    private boolean isContentOrderEquals(List<EPhraseBookContentOrder> phraseStyle1, List<EPhraseBookContentOrder> phraseStyle2) {
        if ((phraseStyle1 == null) != (phraseStyle2 == null)) {
            return false;
        }
        if (phraseStyle1 != null) {
            if (phraseStyle1.size() != phraseStyle2.size()) {
                return false;
            }
            for (int i = 0; i < phraseStyle1.size(); i++) {
                if (phraseStyle1.get(i) != phraseStyle2.get(i)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Map<String, PhraseTranslation> getTranslations(int textViewType) {
        // Each text, transcription and comment in the translations returned by
        // instantiateTranslations is rewritten into message form using its own locale, and the
        // text-attribute flags of each rewritten string are ORed into _textAttributes.
        Map<String, PhraseTranslation> result = getPhrase().instantiateTranslations();
        _textAttributes = textViewType;
        for (PhraseTranslation phraseTranslation : result.values()) {
            String translation = getTranslationFromPhrase(phraseTranslation);
            _textAttributes |= MessageHelper.getTextAttributesMessage(translation);
            phraseTranslation.setText(translation);

            String transcription = getTranscriptionFromPhrase(phraseTranslation);
            _textAttributes |= MessageHelper.getTextAttributesMessage(transcription);
            phraseTranslation.setTranscription(transcription);

            for (String commentLocale : phraseTranslation.getComments()) {
                final String comment = getCommentsFromPhrase(phraseTranslation, commentLocale);
                _textAttributes |= MessageHelper.getTextAttributesMessage(comment);
                phraseTranslation.addComment(commentLocale, comment);
            }
        }
        return result;
    }

    private String getTextFromPhrase(String sourceText, JPhrase phrase, String leageuStamp, EPhraseBookContentOrder phraseStyle) {
        // Vocabulary masks are mapped first, using the locale, the content order and the phrase id
        // as reference prefix; brace markup is replaced afterwards.
        sourceText = TextFormatter.replace(VocabSpanCreator.PATTERN, sourceText, new VocabMessageTextMapper(new VocabExternalArgs(leageuStamp, phraseStyle).setReferencePrefix(String.valueOf(phrase.getId())), getVocabManager(), getEnvironment()));
        return TextFormatter.replace(BracesSpanCreator.PATTERN, sourceText, BRACES_TEXT_MAPPER);
    }

    private String getTranslationFromPhrase(PhraseTranslation phraseTranslation) {
        return getTextFromPhrase(phraseTranslation.getText(), getPhrase(), phraseTranslation.getLocale(), EPhraseBookContentOrder.TRANSLATION);
    }

    private String getTranscriptionFromPhrase(PhraseTranslation phraseTranslation) {
        return getTextFromPhrase(phraseTranslation.getTranscription(), getPhrase(), phraseTranslation.getLocale(), EPhraseBookContentOrder.TRANSCRIPTION);
    }

    private String getCommentsFromPhrase(PhraseTranslation phraseTranslation, String commentLocale) {
        return getTextFromPhrase(phraseTranslation.getComment(commentLocale), getPhrase(), commentLocale, EPhraseBookContentOrder.COMMENTS);
    }

    @Override
    public boolean isDictionPlayLast() {
        return _isDictionPlayLast;
    }

    private String getMainLocale() {
        return getPhrasebook().getLanguage();
    }

    /**
     * Uses the override meaning when it is non-null and non-empty, otherwise the phrase's meaning.
     */
    private String getOverriderMeaning() {
        final String overrideMeaning = getPhrase().getOverrideMeaning();
        return TextUtils.isEmpty(overrideMeaning) ? getPhrase().getMeaning() : overrideMeaning;
    }

    private void play() {
        // The analytics event is logged only the first time, because the user setting is flipped
        // to true before logging.
        if (!AppConfig.getInstance().getSettingsUser().isPBAudioOnce()) {
            AppConfig.getInstance().getSettingsUser().setPBAudioOnce(true);
            Map<String, String> articleParams = new HashMap<>();
            articleParams.put("Action", "PB Audio once");
            FlurryService.logEvent("Action Chat", articleParams);
        }
        onStateChanged(_audioState = EAudioState.NONE);
        // Repeated calls walk the ring, so with a diction tag present the normal and diction audio
        // alternate.
        final AudioTag temp = nextAudioTag();
        if (temp.hasFile()) {
            playFile(temp.getFile());
        } else {
            AudioService.play(getEnvironment(), getOverriderMeaning(), getMainLocale(), temp, this);
        }
    }

    private void checkData() {
        int mode = getMode();
        // Both lines must be cleared before parsing: parseDefault puts text into _firstLine only
        // while it is null, and it appends to _secondLine. Stale values would push everything into
        // the second line and duplicate it.
        if (_firstLine == null || _mode != mode) {
            _mode = mode;
            _firstLine = null;
            _secondLine = null;
            parseData(mode);
        }
    }

    @Override
    public int getPhrasebookId() {
        return getPhrase().getPhrasebookId();
    }

    @Override
    public int getCategoryId() {
        return getPhrase().getCategoryId();
    }

    @Override
    public int getPhraseId() {
        return getPhrase().getPhraseId();
    }

    @Override
    public boolean equals(IModelPhrase modelPhrase) {
        // This overloads equals rather than overriding Object.equals, so collections do not use
        // it. Two phrases match on phrase id and category id only.
        return modelPhrase != null && getPhraseId() == modelPhrase.getPhraseId() && getCategoryId() == modelPhrase.getCategoryId();
    }

    @SuppressWarnings({"unused", "EmptyMethod"})
    protected void parseData(int mode) {
        parseDefault();
    }

    /**
     * Takes the user's phrasebook language, or the default, and checks it against the phrasebook.
     * In content order, the first non-empty TEXT or TRANSLATION becomes the first line and later
     * pieces go to the second. For example, with order [TEXT, TRANSLATION, TRANSCRIPTION],
     * phrasebook "de" and user "en", the first line is the English text and the second is the
     * German translation, a newline, then the German transcription. The play position becomes
     * BOTTOM.
     */
    final void parseDefault() {
        LanguageUser currentLanguage = getEnvironment().getAccount().getPhrasebookLanguage();
        String currentLanguageStamp = currentLanguage != null ? currentLanguage.getLocale() : HPLanguageHelper.getDefaultLanguage();
        final String phrasebookLanguage = getPhrasebook().getLanguage();
        currentLanguageStamp = HPLanguageHelper.validatePhraseBookLanguage(getPhrasebook(), currentLanguageStamp);

        // TOP by default; it turns BOTTOM only when a translation lands in the second line.
        _playPosition = EPlayPosition.TOP;
        Map<String, PhraseTranslation> translations = getPhrase().getTranslations();
        PhraseTranslation localeTranslation = translations.get(phrasebookLanguage);
        PhraseTranslation currentLanguageTranslation = translations.get(currentLanguageStamp);
        boolean isPhrasebookEqualsCurrentLanguage = phrasebookLanguage.equalsIgnoreCase(currentLanguageStamp);
        boolean firstLineCreated = false;
        for (EPhraseBookContentOrder contentOrder : getPhrasebook().getContentOrder()) {
            switch (contentOrder) {
                case TEXT:
                    // Here break leaves only the switch and continue moves to the next content
                    // order; since the switch is the whole loop body, both skip the rest of this
                    // entry.
                    if (firstLineCreated && isPhrasebookEqualsCurrentLanguage) {
                        break;
                    }
                    if (currentLanguageTranslation == null || TextUtils.isEmpty(currentLanguageTranslation.getText())) {
                        continue;
                    }
                    firstLineCreated = true;
                    if (_firstLine == null) {
                        _firstLine = prepareText(currentLanguageTranslation.getText(), currentLanguageStamp, contentOrder);
                    } else {
                        _secondLine = appendLine(_secondLine, currentLanguageTranslation.getText(), currentLanguageStamp, contentOrder);
                    }
                    break;
                case TRANSLATION:
                    // When the phrasebook language equals the user's language, the TEXT entry
                    // already shows that text, so no translation is added.
                    if (isPhrasebookEqualsCurrentLanguage || (firstLineCreated && isPhrasebookEqualsCurrentLanguage)) {
                        break;
                    }
                    if (localeTranslation == null || TextUtils.isEmpty(localeTranslation.getText())) {
                        continue;
                    }
                    firstLineCreated = true;
                    if (_firstLine == null) {
                        _firstLine = prepareText(localeTranslation.getText(), phrasebookLanguage, contentOrder);
                    } else {
                        _playPosition = EPlayPosition.BOTTOM;
                        _secondLine = appendLine(_secondLine, localeTranslation.getText(), phrasebookLanguage, contentOrder);
                    }
                    break;
                case TRANSCRIPTION:
                    // Transcriptions are taken from the phrasebook-language translation and are
                    // shown only when the two languages differ.
                    if (isPhrasebookEqualsCurrentLanguage || localeTranslation == null || StringHelper.isEmpty(localeTranslation.getTranscription())) {
                        continue;
                    }
                    _secondLine = appendLine(_secondLine, localeTranslation.getTranscription(), phrasebookLanguage, contentOrder);
                    break;
                case COMMENTS:
                    // Comments are read from the phrasebook-language translation, keyed by the
                    // user's language, and are rendered with that language.
                    if (isPhrasebookEqualsCurrentLanguage || localeTranslation == null || TextUtils.isEmpty(localeTranslation.getComment(currentLanguageStamp))) {
                        continue;
                    }
                    _secondLine = appendLine(_secondLine, localeTranslation.getComment(currentLanguageStamp), currentLanguageStamp, contentOrder);
                    break;
            }
        }
    }

    @Override
    public JPhrase toJSON() {
        return getPhrase();
    }

    @Override
    public boolean isPhrase() {
        return true;
    }

    @Override
    public EPhrasebookEntry getType() {
        return EPhrasebookEntry.PHRASE;
    }

    public void expand(boolean expanded) {
        _isExpanded = expanded;
    }

    public boolean isExpanded() {
        return _isExpanded;
    }

    @Override
    public int getId() {
        return getPhraseId();
    }

    @Override
    public String getSortKey() {
        // Built from the first line, which triggers checkData, and kept for the object's lifetime.
        if (_sortKey == null) {
            _sortKey = getFirstLine().toString();
        }
        return _sortKey;
    }

    @Override
    public boolean isFavorite() {
        // Favorite state lives in the controller and is keyed by this model.
        return getController().isFavorite(this);
    }

    @Override
    public void favorite(boolean isFavorite) {
        if (isFavorite) {
            getController().addFavorite(this);
        } else {
            getController().removeFavorite(this);
        }
    }

    @Override
    public String getMeaning() {
        return getPhrase().getMeaning();
    }

    @Override
    public String getLocale() {
        return getPhrase().getLanguage();
    }

    /**
     * Also supplies the environment used for audio, vocabulary and account lookups, so it must be
     * available before lines are built or audio plays.
     */
    protected abstract IPhrasebookController getController();

    /**
     * Any change in the returned value makes the next line request rebuild both lines.
     */
    protected abstract int getMode();

}
