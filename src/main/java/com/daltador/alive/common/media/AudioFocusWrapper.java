/*
 * Requests and abandons audio focus for music playback and turns platform focus callbacks into
 * EAudioFocus values for registered listeners. The last known focus is kept so that listeners hear
 * only real changes. fetchFocus sets it to Gain on success, so a later platform gain callback is
 * not passed on. abandonFocus clears it to null, so the next handled callback is always passed on.
 */
package com.daltador.alive.common.media;

import android.content.Context;
import android.media.AudioManager;

import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.List;

public class AudioFocusWrapper implements AudioManager.OnAudioFocusChangeListener {

    private volatile AudioManager _audioManager;
    private EAudioFocus _currentAudioFocus;
    private final List<IAudioFocusWrapperListener> _listeners = new ArrayList<>();

    public AudioFocusWrapper(Context context) {
        try {
            this._audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    public EAudioFocus getCurrentAudioFocus() {
        return _currentAudioFocus;
    }

    /**
     * Returns true when there is no AudioManager, or when the request for permanent music-stream
     * focus was not refused. Only a successful request sets the current focus to Gain.
     */
    public boolean fetchFocus() {
        boolean result = true;
        if (_audioManager != null) {
            int focusFetchResult = _audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            result = focusFetchResult != AudioManager.AUDIOFOCUS_REQUEST_FAILED;

            if (result) {
                this._currentAudioFocus = EAudioFocus.Gain;
            }
        }
        return result;
    }

    public void abandonFocus() {
        if (_audioManager != null)
            _audioManager.abandonAudioFocus(this);

        this._currentAudioFocus = null;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus codes other than these four are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                notifyAudioFocusChange(EAudioFocus.Gain);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                notifyAudioFocusChange(EAudioFocus.LossTransientCanDuck);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                notifyAudioFocusChange(EAudioFocus.LossTransient);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                notifyAudioFocusChange(EAudioFocus.Loss);
                break;
        }
    }

    /**
     * A listener already present by equals is not added twice.
     */
    public synchronized void addListener(IAudioFocusWrapperListener listener) {
        if (!this._listeners.contains(listener))
            this._listeners.add(listener);
    }

    public synchronized void removeListener(IAudioFocusWrapperListener listener) {
        this._listeners.remove(listener);
    }

    private synchronized void notifyAudioFocusChange(EAudioFocus eAudioFocus) {
        if (this._currentAudioFocus != eAudioFocus) {
            this._currentAudioFocus = eAudioFocus;

            // Walking from the end lets null entries be removed by index without skipping the next
            // one.
            for (int i = this._listeners.size() - 1; i >= 0; i--) {
                IAudioFocusWrapperListener listener = this._listeners.get(i);
                if (listener == null)
                    this._listeners.remove(i);
                else
                    listener.onAudioFocusChange(eAudioFocus);
            }
        }
    }

    public interface IAudioFocusWrapperListener {
        void onAudioFocusChange(EAudioFocus eAudioFocus);
    }

    public static enum EAudioFocus {
        Gain,
        Loss,
        LossTransient,
        LossTransientCanDuck
    }
}
