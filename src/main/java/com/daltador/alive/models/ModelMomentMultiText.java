/*
 * Presents a moment phrase message as a chain of display steps, each pairing a first and a second
 * line, that the view moves through. parseData builds the chain once, on the first call to step(),
 * isSingleStep(), nextStep() or getAllSteps(). An audio message with a URL gets a leading duration
 * step, and the text steps combine the main-language title, its transcription, the native-language
 * title and a comment in the native language. _step tracks the step currently shown, while _head
 * stays the first step, and step() returns _head while audio plays. The class is also the
 * AudioService client: it stores the playback state and forwards each change to the bound view.
 */
package com.daltador.alive.models;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.spannable.StyleSpanCreator;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.smiles.RemoteImageSpan;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.ui.view_controller.InvalidateCallback;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;
import com.daltador.alive.ui.view_controller.view_context.ViewWithImageModelContext;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.TextAttributes;
import com.daltador.moment.jemodels.JEMomentPostPhrase;

import java.util.ArrayList;
import java.util.List;

public class ModelMomentMultiText implements AudioService.IAudioClient, IModelMomentMultiText {
    private final MessageModel _messageModel;
    private JEMomentPostPhrase _entry;
    private EAudioState _audioState = EAudioState.STOPPED;
    private ViewWithImageModelContext<IViewMessageMultiText> _viewContext = new ViewWithImageModelContext<>(new ViewAvatarBinder(true));
    /**
     * Current step when audio is not playing; it is also the guard that lets parseData build the
     * chain only once.
     */
    private MultiTextStep _step;
    /**
     * First step added; it stays fixed after parsing and is the step shown while the state is
     * PLAYING.
     */
    private MultiTextStep _head;
    private MultiTextStep _longestStep;
    /**
     * Cached by getAudioUrl; a null URL is looked up again on every call.
     */
    private String _audioUrl;
    private TextAttributes _textAttributes;
    private IHPAccountEnvironment _environment;

    public ModelMomentMultiText(MessageModel message, IHPAccountEnvironment environment) {
        _messageModel = message;
        _environment = environment;
    }

    private MessageModel getModel() {
        return _messageModel;
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    public IChatMessage getRawMessage() {
        return getModel().getMessage();
    }

    public IViewMessageMultiText getView() {
        return _viewContext.get();
    }

    @Override
    public void setView(IViewMessageMultiText view) {
        // The view is stored before step() runs because the first step() call parses the texts,
        // and addTextImage passes the current view as the image span's invalidate callback.
        _viewContext.set(view);
        // Only a step with an icon loads an image, and the icon path is resolved to a storage URI
        // first.
        if (step().hasIcon()) {
            UILHelper.displayImage(getEnvironment().getters().uriStorage(step().getIcon(), true), view.getPBImage());
        }
    }

    @Override
    public void compareAndResetView(IViewMessageMultiText view) {
        _viewContext.compareAndReset(view);
    }

    @Override
    public void setLongestStep(MultiTextStep step) {
        _longestStep = step;
    }

    @Override
    public MultiTextStep getLongestStep() {
        return _longestStep;
    }

    @Override
    public MultiTextStep step() {
        parseData();
        // While PLAYING the head is returned, so the view shows the first step, which for an audio
        // message with a URL is the duration step; any other state shows the step reached through
        // nextStep().
        return _audioState == EAudioState.PLAYING ? _head : _step;
    }

    @Override
    public EAudioState getAudioState() {
        return _audioState;
    }

    @Override
    public boolean isSingleStep() {
        parseData();
        // True when the head has no successor or links back to itself, meaning the chain holds a
        // single step.
        return !_head.hasNext() || _head.next() == _head;
    }

    @Override
    public boolean nextStep() {
        parseData();
        // Returns false when the current step has no successor; a step whose next is the head
        // wraps around to it.
        if (_step.hasNext()) {
            _step = _step.next();
            return true;
        }
        return false;
    }

    public JEMomentPostPhrase getEntry() {
        // Builds a new phrase object from the message memento on each call instead of returning
        // _entry.
        return new JEMomentPostPhrase(getRawMessage().getMemento().toJObject());
    }

    @Override
    public List<MultiTextStep> getAllSteps() {
        parseData();
        List<MultiTextStep> steps = new ArrayList<>();
        // Walks from the current step, not the head, so the list starts at _step. The walk stops
        // on a null successor or when it returns to _step, which keeps a circular chain from
        // looping forever.
        for (MultiTextStep step = _step; step != null; step = step.next()) {
            steps.add(step);
            if (step.next() == _step) {
                break;
            }
        }
        return steps;
    }

    private boolean isLocalized() {
        return getModel().hasType(MessageType.LOCALIZED);
    }

    private void parseData() {
        // The chain is built only once; _step becomes non-null at the first addStep.
        if (_step != null) return;
        MessageData data = getModel().getData();
        // AUDIO is tested as a bit flag within the message type.
        boolean isAudio = (getRawMessage().getType() & MessageType.AUDIO) != 0;

        if (isAudio) {
            EntryAudio audio = audioEntry(data);
            // An audio entry with an empty URL makes the message be laid out as plain text,
            // including the flag image before the second line.
            if (!TextUtils.isEmpty(audio.getUrl())) {
                // The duration step has an empty second line; its flag goes into the step icon
                // rather than into an inline image span.
                MultiTextStep step = new MultiTextStep(ModelMessageAudio.formatDuration(audio.getDuration()), "");
                String flagUrl = HPLanguageHelper.getLanguageIcon(getEnvironment(), data.getMainLanguage().getDefault());
                if (!StringHelper.isEmpty(flagUrl)) {
                    step.setIcon(flagUrl);
                }
                addStep(step);
            } else {
                isAudio = false;
            }
        }
        String iconPostfix = null;
        if (!isAudio) {
            // For text layout, the flag of the default main language is resolved to a storage URI
            // and later placed in front of the native-language line.
            iconPostfix = HPLanguageHelper.getLanguageIcon(getEnvironment(), data.getMainLanguage().getDefault());
            if (!TextUtils.isEmpty(iconPostfix)) {
                iconPostfix = getEnvironment().getters().uriStorage(iconPostfix);
            }
        }
        // The main language falls back from the app language to the default main language. The
        // native language is the phrasebook language for localized messages; otherwise it is the
        // user's native language from the data, with the phrasebook language as fallback.
        String mainLanguage = mainLanguage(data);
        String nativeLanguage;
        if (isLocalized()) {
            nativeLanguage = getPhrasebookLanguage();
        } else {
            nativeLanguage = data.getUserNativeLanguage(getEnvironment().getAccountID());
            if (TextUtils.isEmpty(nativeLanguage)) {
                nativeLanguage = getPhrasebookLanguage();
            }
        }

        JTitle title1 = data.getTitle(mainLanguage);
        JTitle title2 = data.getTitle(nativeLanguage);

        Spannable main = prepareText(title1.getText());

        // Same main and native language, ignoring case: one step showing the main text over its
        // transcription with the flag.
        if (mainLanguage.equalsIgnoreCase(nativeLanguage)) {
            addStep(new MultiTextStep(main, prepareText(title1.getTranscription(), iconPostfix)));
        } else {
            // Different languages. Without a transcription, the first step is (main, native
            // title), followed by (main, comment) only when a comment exists. With a
            // transcription, the first step is (transcription, native title), and the second is
            // (main, comment) if a comment exists, otherwise (main, native title) again.
            String e_transcription = title1.getComment(nativeLanguage);
            boolean hasTranscription = !TextUtils.isEmpty(e_transcription);

            // The native title carries the flag image, and the same Spannable object is reused
            // when a later step shows it again.
            Spannable flagImageIfNeed = prepareText(title2.getText(), iconPostfix);
            if (TextUtils.isEmpty(title1.getTranscription())) {
                addStep(new MultiTextStep(main, flagImageIfNeed));
                if (hasTranscription) {
                    addStep(new MultiTextStep(main, prepareText(e_transcription)));
                }
            } else {
                addStep(new MultiTextStep(prepareText(title1.getTranscription()), flagImageIfNeed));
                if (hasTranscription) {
                    addStep(new MultiTextStep(main, prepareText(e_transcription)));
                } else {
                    addStep(new MultiTextStep(main, flagImageIfNeed));
                }
            }
        }
        // Moves to the step saved in the data; an index of 0 or below keeps the head.
        _step = findStep(_head, data.getStep());
    }

    /**
     * Compares getIndex() of the steps after head with currentStep; the head itself is never
     * compared. When nothing matches, or the chain ends in null, the head is returned.
     */
    private static MultiTextStep findStep(MultiTextStep head, int currentStep) {
        if (currentStep > 0) {
            MultiTextStep iterator = head;
            while (iterator != null && iterator.next() != head) {
                iterator = iterator.next();
                if (currentStep == iterator.getIndex()) {
                    head = iterator;
                    break;
                }
            }
        }
        return head;
    }

    @Override
    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    private Spannable prepareText(String text) {
        return prepareText(text, null);
    }

    /**
     * Empty text yields an empty builder, but the icon is still prepended when iconUrl is given.
     * An empty attribute set turns on both the style pass and the smile pass.
     */
    private Spannable prepareText(String text, String iconUrl) {
        Spannable spannableBuilder;
        if (TextUtils.isEmpty(text)) {
            spannableBuilder = new SpannableStringBuilder("");
        } else {
            TextAttributes attributes = getTextAttributes();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            if (attributes.isEmpty() || attributes.intersect(TextAttributes.STYLE)) {
                spannableBuilder = TextFormatter.format(ssb, StyleSpanCreator.PATTERN, new StyleSpanCreator());
            } else {
                spannableBuilder = ssb;
            }
            // Smile codes are formatted with a size taken from the text_22 dimension; this happens
            // when the attributes are empty or include any of the three smile flags.
            if (attributes.isEmpty() || attributes.intersect(TextAttributes.SMILES, TextAttributes.ONLY_SMILE, TextAttributes.ONLY_SMILES)) {
                TextFormatter.format(spannableBuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator(ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_22)));
            }
        }
        if (!StringHelper.isEmpty(iconUrl)) {
            spannableBuilder = addTextImage(spannableBuilder, iconUrl, getView());

        }
        return spannableBuilder;
    }

    /**
     * Returns a new builder holding an image span over the first space, a second space as a gap,
     * then the original text. Example: "Hola" becomes six characters, where character 0 draws the
     * remote flag (with ic_flag_bot_big passed as its drawable resource) and character 1 separates
     * it from the text.
     */
    private Spannable addTextImage(Spannable spannable, String iconUrl, InvalidateCallback invalidateCallback) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(" ");
        builder.setSpan(new RemoteImageSpan(iconUrl, R.drawable.ic_flag_bot_big, invalidateCallback), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        return builder.append(spannable);
    }


    /**
     * The first step becomes both _head and _step, links to itself and gets index 0. Each later
     * step is linked after the node whose next() is _head, found by walking from the head.
     */
    private void addStep(MultiTextStep step) {
        if (_step == null) {
            _step = step;
            _head = step;
            step.setNext(step);
            _head.setIndex(0);
        } else {
            MultiTextStep iterator = _head;
            while (iterator.next() != _head) {
                iterator = iterator.next();
            }
            iterator.setNext(step);
        }
    }

    private String getAudioUrl() {
        if (_audioUrl == null) {
            EntryAudio audio = audioEntry(getModel().getData());
            _audioUrl = audio.getUrl();
        }
        return _audioUrl;
    }

    @Override
    public boolean hasAudio() {
        return !TextUtils.isEmpty(getAudioUrl());
    }

    private String mainLanguage(MessageData data) {
        EntriesText texts = data.getMainLanguage();
        // Looks up the current app language and falls back to the default entry when that language
        // has none; audioEntry uses the same fallback.
        String lang = texts.get(getApplicationLanguage());
        if (lang == null) {
            lang = texts.getDefault();
        }
        return lang;
    }

    private TextAttributes getTextAttributes() {
        if (_textAttributes == null) {
            _textAttributes = new TextAttributes(getModel().getData().getTextAttributes());
        }
        return _textAttributes;
    }

    /**
     * Returns the first line of a text step. The list starts at the current step; with that step
     * at the head, entry 0 of an audio message is the duration step, so entry 1 is used. Returns
     * an empty string when that entry does not exist.
     */
    public CharSequence getComment() {
        List<MultiTextStep> steps = getAllSteps();
        boolean isAudio = (getRawMessage().getType() & MessageType.AUDIO) != 0;
        if (isAudio) {
            if (steps.size() > 1) {
                return steps.get(1).getFirstLine();
            }
        } else if (steps.size() > 0) {
            return steps.get(0).getFirstLine();
        }
        return "";
    }

    private EntryAudio audioEntry(MessageData jObject) {
        EntriesAudio audios = jObject.getAudios();
        EntryAudio audio = audios.get(getApplicationLanguage());
        if (audio == null) {
            audio = audios.getDefault();
        }
        return audio;
    }

    public String getApplicationLanguage() {
        return HPLanguageHelper.getCurrentAppLanguage();
    }

    private String getPhrasebookLanguage() {
        return HPLanguageHelper.getPhrasebookLanguage(getEnvironment());
    }


    @Override
    public void setState(EAudioState state) {
        // The state is stored before the view is notified, so a view that reads step() sees the
        // matching head or current step.
        _audioState = state;
        onStateChanged(state);
    }

    @Override
    public MediaServerV2.EPlayType getAudioType() {
        return MediaServerV2.EPlayType.MOMENT;
    }

    @Override
    public void play() {
        if (!hasAudio()) return;
        AudioService.play(getEnvironment(), getAudioUrl(), this);
    }

    @Override
    public void stop() {
        // The state is reset before the service is asked to stop, so step() returns _step again
        // right away.
        _audioState = EAudioState.STOPPED;
        AudioService.stop(getEnvironment(), this);
    }

    @Override
    public void onPlay(int duration) {
        // Re-sends the state already set through setState.
        onStateChanged(_audioState);
    }

    @Override
    public void onProgressChanged(int duration, int position) {

    }

    @Override
    public void onComplete(int duration) {
        // Completion is handled the same way as a stop.
        onStop(duration);
    }

    @Override
    public void onStop(int position) {
        // Resets to STOPPED whatever position is reported.
        onStateChanged(_audioState = EAudioState.STOPPED);
    }

    protected void onStateChanged(EAudioState state) {
        // With no view bound, the change is kept only in _audioState.
        IViewMessageMultiText view = getView();
        if (view != null) {
            view.onStateChanged(state);
        }

    }

    public boolean isSupportText() {
        return true;
    }
}
