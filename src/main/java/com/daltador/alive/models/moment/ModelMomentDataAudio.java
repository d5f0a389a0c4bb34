/*
 * Wraps one audio moment entry and plays it through AudioService, passing itself as the client
 * that receives playback callbacks. Those callbacks, plus stop and setState, update the shared
 * _audioState and forward it to the attached view when one is present. Progress events go to the
 * view without touching the state. The duration label is computed once from the entry and then
 * cached.
 */
package com.daltador.alive.models.moment;

import android.text.TextUtils;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.media.MediaServerV2;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.servers.audio_service.AudioService;
import com.daltador.alive.ui.view_controller.moment.IViewMomentDataAudio;
import com.daltador.alive.ui.view_controller.view_context.ViewModelContext;
import com.daltador.moment.jemodels.JEMomentPostAudio;

import java.util.Locale;

public class ModelMomentDataAudio
        extends ModelMomentDataBase<ViewModelContext<IViewMomentDataAudio>, IViewMomentDataAudio>
        implements IModelMomentContent, AudioService.IAudioClient {

    private final JEMomentPostAudio _entry;
    /**
     * Starts as STOPPED and changes only in stop, onStop and setState; onPlay and onComplete never
     * assign it directly.
     */
    private EAudioState _audioState = EAudioState.STOPPED;
    private String _text;

    public ModelMomentDataAudio(IHPAccountEnvironment environment, JEMomentPostAudio entry) {
        super(environment, new ViewModelContext<IViewMomentDataAudio>());
        _entry = entry;
    }

    /**
     * The first call formats the entry's duration and caches it, so later changes to the entry's
     * duration are not reflected in the label.
     */
    public String getMessageText() {
        if (_text == null) {
            _text = formatDuration(_entry.getDuration());
        }
        return _text;
    }

    public JEMomentPostAudio getEntry() {
        return _entry;
    }

    public EAssetState getAssetState() {
        return EAssetState.NORMAL;
    }

    /**
     * Duration is in milliseconds and any leftover fraction rounds up to a whole second, then
     * splits into minutes and seconds: 61500 gives 62 s, which gives "1.02", and 500 gives "0.01".
     */
    public static String formatDuration(int duration) {
        int sec = duration / 1000 + (duration % 1000 > 0 ? 1 : 0);
        int min = 0;
        if (sec >= 60) {
            min = sec / 60;
            sec %= 60;
        }
        return String.format(Locale.US, "%d.%02d", min, sec);
    }

    public EAudioState getAudioState() {
        return _audioState;
    }
    
    private boolean hasAudio() {
        return !TextUtils.isEmpty(_entry.getFileUrl());
    }

    public void play() {
        // Without a file URL the call returns silently and no client callback follows.
        if (!hasAudio())
            return;
        AudioService.play(getEnvironment(), _entry.getFileUrl(), this);
    }

    public void stop() {
        // The state is set locally before asking the service to stop, so getAudioState reads
        // STOPPED at once rather than after the onStop callback.
        _audioState = EAudioState.STOPPED;
        AudioService.stop(getEnvironment(), this);
    }

    @Override
    public void onPlay(int duration) {
        // Re-reports the current state unchanged; a playing state is expected to arrive through
        // setState.
        onStateChanged(_audioState);
    }

    @Override
    public void onComplete(int duration) {
        onStop(duration);
    }

    @Override
    public void onStop(int duration) {
        _audioState = EAudioState.STOPPED;
        onStateChanged(_audioState);
    }

    protected void onStateChanged(EAudioState audioState) {
        IViewMomentDataAudio view = getView();
        if (view != null)
            view.onStateChanged(audioState);
    }

    @Override
    public void onProgressChanged(int progress, int duration) {
        IViewMomentDataAudio view = getView();
        if (view != null)
            view.onProgress(duration, progress);
    }

    @Override
    public void setState(EAudioState state) {
        _audioState = state;
        onStateChanged(_audioState);
    }

    @Override
    public MediaServerV2.EPlayType getAudioType() {
        return MediaServerV2.EPlayType.MOMENT;
    }
}
