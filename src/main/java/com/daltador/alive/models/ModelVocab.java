/*
 * Wraps one phrasebook vocabulary entry for list display and audio playback. The entry's raw data
 * is parsed once into VocabData. That data decides whether the item is a section, which holds
 * sub-items, and which translation locales are enabled. The two display lines are built lazily by
 * parseData from the phrasebook's content order, and each line gets style, brace and smile spans.
 * Playback goes through AudioService with this object as client. Its callbacks update _audioState
 * and are passed on to the weakly held view.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.AudioTag;
import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.BracesSpanCreator;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.media.EPlayPosition;
import com.daltador.alive.common.models.vocabs.EVocabTranslationState;
import com.daltador.alive.common.models.vocabs.IViewVocab;
import com.daltador.alive.common.models.vocabs.VocabData;
import com.daltador.alive.common.models.vocabs.VocabTranslation;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.servers.audio_service.AudioService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ModelVocab implements AudioService.IAudioClient {
    private final IModelPhrasebook _phrasebook;

    private IVocabList _parent;
    /**
     * null unless the entry is a section; getSubItems then returns null.
     */
    private List<ModelVocab> _subItems;
    /**
     * null until parseData runs. Both line getters test it to decide whether to parse.
     */
    private CharSequence _firstLine;
    private CharSequence _secondLine;
    public boolean _uiExpanded;

    private WeakReference<IViewVocab> _controller;
    private EAudioState _audioState;
    private VocabData _vocabData;
    private EPlayPosition _playPosition;
    private AudioTag _audioTag;

    public ModelVocab(IModelPhrasebook phrasebook, IVocab vocab) {
        _controller = new WeakReference<>(null);
        _audioState = EAudioState.STOPPED;
        _playPosition = EPlayPosition.NONE;
        // Must be set before isSection() below, because isSection reads getVocabData, which parses
        // _vocab.getData().
        _vocab = vocab;

        _phrasebook = phrasebook;
        // This call already parses and caches the VocabData while the object is being constructed.
        if (isSection())
            _subItems = new ArrayList<>();
    }

    private IAccountContext getAccountContext() {
        return getPhrasebook().getAccountContext();
    }

    private IModelPhrasebook getPhrasebook() {
        return _phrasebook;
    }

    public void addSubItem(ModelVocab subItem) {
        _subItems.add(subItem);
    }

    public List<ModelVocab> getSubItems() {
        return _subItems;
    }

    public void setUiExpanded(boolean value) {
        // The view is told only when the value actually changes.
        if (value != _uiExpanded) {
            _uiExpanded = value;
            IViewVocab view = getView();
            if (view != null) view.expand(_uiExpanded);
        }
    }

    public boolean isUiExpanded() {
        return _uiExpanded;
    }

    //region // ------------------MainData

    private final IVocab _vocab;

    public IVocab getVocab() {
        return _vocab;
    }

    public ModelVocab setParent(IVocabList parent) {
        _parent = parent;
        return this;
    }

    //endregion

    public void setController(IViewVocab controller) {
        _controller = new WeakReference<>(controller);
    }

    public void compareAndResetView(IViewVocab view) {
        // Clears only if this view is still the bound one, so a recycled view releasing itself
        // cannot unbind a newer view.
        if (view.equals(_controller.get()))
            _controller = new WeakReference<>(null);
    }

    protected IViewVocab getView() {
        return _controller.get();
    }

    public EAudioState getAudioState() {
        return _audioState;
    }

    public void play() {
        // The view sees NONE before playback starts; later states arrive through setState, onPlay
        // and onStop.
        onStateChanged(_audioState = EAudioState.NONE);
        // Each call to play() moves on to the next audio tag.
        AudioTag tag = nextAudioTag();
        if (tag.hasFile()) {
            // A tag with a file plays that file. Otherwise AudioService gets the entry's meaning
            // text, the main locale and the tag.
            playFile(tag.getFile());
        } else {
            AudioService.play(getAccountContext(), _vocab.getMeaning(), getMainLocale(), tag, this);
        }
    }

    private void playFile(File file) {
        // If the file is missing, nothing starts and the state stays at the NONE set in play().
        if (!file.exists()) return;
        AudioService.play(getAccountContext(), file, this);
    }

    private AudioTag nextAudioTag() {
        // The first call builds a tag from the entry's audio tag with 0 and links it to itself
        // through setNext. Later calls step to getNext().
        if (_audioTag == null) {
            _audioTag = new AudioTag(_vocab.getAudioTag(), 0);
            _audioTag.setNext(_audioTag);
        } else {
            _audioTag = _audioTag.getNext();
        }

        return _audioTag;
    }

    public String getMainLocale() {
        return getPhrasebook().getLanguage();
    }

    @Override
    public void setState(EAudioState state) {
        _audioState = state;
        onStateChanged(state);
    }

    @Override
    public MediaServerV2.EPlayType getAudioType() {
        return MediaServerV2.EPlayType.VOCAB;
    }

    private void onStateChanged(EAudioState state) {
        IViewVocab view = getView();
        if (view != null)
            view.onStateChanged(state);
    }

    public void stop() {
        // The state is set before stopping; the view gets STOPPED later through the onStop
        // callback.
        _audioState = EAudioState.STOPPED;
        AudioService.stop(getAccountContext(), this);
    }

    @Override
    public void onProgressChanged(int progressPercent, int currentPosition) {

    }

    @Override
    public void onPlay(int duration) {
        // Reports the current state again without changing it.
        onStateChanged(_audioState);
    }

    @Override
    public void onComplete(int duration) {
        // Completion is handled the same way as a stop.
        onStop(duration);
    }

    @Override
    public void onStop(int duration) {
        onStateChanged(_audioState = EAudioState.STOPPED);
    }

//region View data

    private void parseData() {
        // A not-in-list entry shows a fixed string, has no play position and leaves the second
        // line null.
        if (_vocab.isNotInList()) {
            _firstLine = ContextHelper.getString(R.string.not_in_list);
            _playPosition = EPlayPosition.NONE;
        } else {
            _playPosition = EPlayPosition.TOP;
            String mainLocale = getMainLocale();
            String phraseBookLocale = HPLanguageHelper.validatePhraseBookLanguage(getPhrasebook());
            VocabData data = getVocabData();
            VocabTranslation mainTranslation = data.getTranslations().get(mainLocale);
            VocabTranslation phraseBookTranslation = data.getTranslations().get(phraseBookLocale);

            // True when the main locale and the phrasebook locale match. Translation and
            // transcription lines are then skipped, and the text line is shown only while nothing
            // has been shown yet.
            boolean isEmpty = mainLocale.equalsIgnoreCase(phraseBookLocale);
            // set once a text or translation line has been shown
            boolean first = false;
            // The first line shown goes to _firstLine, and each later one is added to _secondLine.
            // With order TEXT, TRANSLATION and both titles present, the phrasebook title is line
            // one and the main title is line two in blue, with play position BOTTOM. With order
            // TRANSLATION, TEXT the main title is first and the play position stays TOP.
            for (EPhraseBookContentOrder order : getPhrasebook().getContentOrder()) {
                switch (order) {
                    case TEXT:
                        if ((!first || !isEmpty) && phraseBookTranslation != null && !TextUtils.isEmpty(phraseBookTranslation.getTitle())) {
                            if (_firstLine == null) {
                                _firstLine = prepareText(phraseBookTranslation.getTitle());
                            } else {
                                _secondLine = appendLine(_secondLine, phraseBookTranslation.getTitle(), order);
                            }
                            first = true;
                        }
                        break;
                    case TRANSLATION:
                        // Shown only when the two locales differ.
                        if (!isEmpty && (!first || !isEmpty) && mainTranslation != null && !TextUtils.isEmpty(mainTranslation.getTitle())) {
                            if (_firstLine == null) {
                                _firstLine = prepareText(mainTranslation.getTitle());
                            } else {
                                // The play control moves to the bottom whenever the main-language
                                // title lands on the second line.
                                _playPosition = EPlayPosition.BOTTOM;
                                _secondLine = appendLine(_secondLine, mainTranslation.getTitle(), order);
                            }
                            first = true;
                        }
                        break;
                    case TRANSCRIPTION:
                        // A transcription is never the first line; it is always added to the
                        // second line, in pink.
                        if (!isEmpty && mainTranslation != null && !StringHelper.isEmpty(mainTranslation.getTranscription())) {
                            _secondLine = appendLine(_secondLine, mainTranslation.getTranscription(), order);
                        }
                        break;
                }
            }
        }
    }

    public CharSequence getFirstLine() {
        // Parses on the first request, or again while the first line is still null.
        if (_firstLine == null)
            parseData();
        return _firstLine;
    }

    public CharSequence getSecondLine() {
        // The second line is built by the same parse, so the same first-line test decides whether
        // to parse.
        if (_firstLine == null)
            parseData();
        return _secondLine;
    }

    /**
     * The new text is styled and formatted before it is joined. A null old value returns the new
     * text alone; otherwise the old text, a platform newline and the new text are joined with
     * TextUtils.concat.
     */
    private CharSequence appendLine(CharSequence old, String addOn, EPhraseBookContentOrder order) {
        SpannableStringBuilder spanned = new SpannableStringBuilder(addOn);
        if (order == EPhraseBookContentOrder.TRANSCRIPTION || order == EPhraseBookContentOrder.COMMENTS) {
            setLineStyle(spanned, order);
            spanned = prepareText(spanned);
        } else {
            setLineStyle(spanned, order);
            spanned = prepareText(spanned);
        }
        if (old == null)
            return spanned;
        return TextUtils.concat(old, My.Environment.getNewLine(), spanned);
    }

    /**
     * TRANSLATION gets blue, TRANSCRIPTION pink and COMMENTS italic. TEXT gets no span. The span
     * covers the whole text.
     */
    private static void setLineStyle(SpannableStringBuilder spanned, EPhraseBookContentOrder order) {
        Object span = null;
        switch (order) {
            case TRANSLATION:
                span = StyleSpanCreator.getForeColorBlueSpan();
                break;
            case TRANSCRIPTION:
                span = StyleSpanCreator.getForeColorPinkSpan();
                break;
            case COMMENTS:
                span = StyleSpanCreator.getFaceItalicSpan();
                break;
        }
        if (span != null)
            spanned.setSpan(span, 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private SpannableStringBuilder prepareText(String text) {
        return prepareText(new SpannableStringBuilder(text));
    }

    /**
     * Runs three passes over the text: style markup, braces, then smile masks. Smile drawables are
     * sized to the text_22 dimension in pixels.
     */
    private SpannableStringBuilder prepareText(SpannableStringBuilder spanned) {
        SpannableStringBuilder r = TextFormatter.format(spanned, StyleSpanCreator.PATTERN, new StyleSpanCreator());
        r = TextFormatter.format(r, BracesSpanCreator.PATTERN, new BracesSpanCreator(null));

        int smiledrawable_s = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22);
        TextFormatter.format(r, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(smiledrawable_s));
        return r;
    }

    public EPlayPosition getPlayPosition() {
        return _playPosition;
    }

//endregion

    private VocabData getVocabData() {
        // Parsed once and cached. A parse error is logged and replaced with an empty VocabData, so
        // callers never get null.
        if (_vocabData == null) {
            try {
                _vocabData = new VocabData(_vocab.getData());
            } catch (Exception e) {
                LogWriter.e(e);
                _vocabData = new VocabData();
            }
        }

        return _vocabData;
    }

    public boolean isAllowedLanguage(String value) {
        // Not-in-list entries and sections pass for any language. Other entries pass only if a
        // translation for that locale exists and its state is ENABLE.
        if (getVocab().isNotInList() || isSection()) return true;
        VocabTranslation tr = getVocabData().getTranslations().get(value);
        return tr != null && tr.getState() == EVocabTranslationState.ENABLE;
    }

    public boolean isSection() {
        // bit 0 of the state marks a section
        return (getVocabData().getState() & 1) != 0;
    }
}
