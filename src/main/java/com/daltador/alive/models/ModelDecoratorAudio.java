/*
 * Model for a voice-message decorator, acting as the client of AudioService. It picks the audio
 * entry for the app language, falling back to the default entry. The duration label and the URL
 * are each computed once and cached. play and stop go through AudioService, whose callbacks update
 * the stored state and forward state and progress to the attached view, if there is one.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.servers.chat.MessageDecoratorModel;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.servers.chat.MessageData;

import java.util.Locale;

public class ModelDecoratorAudio extends ModelDecorator<IViewMessageAudio> implements AudioService.IAudioClient {

    private String _audioUrl;
    /**
     * Starts as STOPPED. setState and the stop paths change it, and getAudioState reports it to
     * views.
     */
    private EAudioState _audioState = EAudioState.STOPPED;
    private String _text;

    ModelDecoratorAudio(IHPAccountEnvironment context, MessageDecoratorModel decoratorModel) {
        super(context, decoratorModel);
    }

    public EAudioState getAudioState() {
        return _audioState;
    }

    public String getMessageText() {
        // The label is built from the entry's duration on first call and then reused.
        if (_text == null) {
            _text = formatDuration(audioEntry().getDuration());
        }
        return _text;
    }

    private EntryAudio audioEntry() {
        return audioEntry(getModel().getData(false));
    }

    protected EntryAudio audioEntry(MessageData data) {
        final EntriesAudio audios = data.getAudios();
        final EntryAudio audioEntry = audios.get(getApplicationLanguage());
        // When there is no entry for the app language, the default entry is used.
        return audioEntry == null ? audios.getDefault() : audioEntry;
    }

    private String getAudioUrl() {
        // Cached on first call. An empty URL makes hasAudio false, and play does nothing.
        if (_audioUrl == null) {
            _audioUrl = audioEntry().getUrl();
        }
        return _audioUrl;
    }

    private boolean hasAudio() {
        return !TextUtils.isEmpty(getAudioUrl());
    }

    public void play() {
        if (!hasAudio()) {
            return;
        }
        AudioService.playWithoutCache(getEnvironment(), getAudioUrl(), this);
    }

    public void stop() {
        // The state is set before calling the service, so the view sees STOPPED even if no stop
        // callback follows.
        _audioState = EAudioState.STOPPED;
        AudioService.stop(getEnvironment(), this);
    }

    public static String formatDuration(int totalDuration) {
        // Milliseconds are rounded up to whole seconds and shown as minutes.seconds. For example,
        // 61500 becomes 62 s, which is "1.02", and 999 becomes "0.01".
        int totalSeconds = totalDuration / 1000 + (totalDuration % 1000 > 0 ? 1 : 0);
        int secondsMinutes = 0, seconds = totalSeconds;
        if (seconds >= 60) {
            secondsMinutes = seconds / 60;
            seconds %= 60;
        }
        return String.format(Locale.US, "%d.%02d", secondsMinutes, seconds);
    }

    @Override
    public void onPlay(int totalDuration) {
        // Reports the current state without changing it. The actual playing state comes through
        // setState.
        onStateChanged(_audioState);
    }

    @Override
    public void onComplete(int currentPosition) {
        // Completion is handled the same as a stop.
        onStop(currentPosition);
    }

    @Override
    public void onStop(int currentPosition) {
        _audioState = EAudioState.STOPPED;
        onStateChanged(_audioState);
    }

    protected void onStateChanged(EAudioState state) {
        final IViewMessageAudio view = getView();
        if (view != null) view.onStateChanged(state);
    }

    @Override
    public void onProgressChanged(int currentPosition, int totalDuration) {
        final IViewMessageAudio view = getView();
        // The view receives the total duration first and then the current position, the reverse of
        // this callback's argument order.
        if (view != null) view.onProgress(totalDuration, currentPosition);
    }

    @Override
    public void setState(EAudioState state) {
        _audioState = state;
        onStateChanged(_audioState);
    }

    @Override
    public MediaServerV2.EPlayType getAudioType() {
        return MediaServerV2.EPlayType.CHAT_MESSAGE;
    }
}
