/*
 * Plays audio files through one static SmartPlayer shared by all instances. If a subclass makes
 * isRepeatAudioToVoiceCell return true, it replays the current file on the voice-call stream while
 * the proximity sensor reads near. play stops any current playback, keeps the listeners softly and
 * starts the file on the music stream. Proximity, completion and stop callbacks then move playback
 * between the two streams, and each switch is reported to the optional IStreamTypeChangeListener.
 */
package com.daltador.alive.common.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;

import java.lang.ref.SoftReference;

public class MediaServerV2 implements IMediaServer, ProximityWorker.IProximityListener {
    private static final SmartPlayer SMART_PLAYER = new SmartPlayer();
    /**
     * Milliseconds of the last natural completion. stop sets it to 0, so a later near reading
     * never counts as just after a completion.
     */
    private long FINISH_PLAY_TIME;
    /**
     * Soft references may be cleared by the garbage collector, so each use checks get() for null.
     */
    private SoftReference<IMediaServerListener> SmartPlayerListener = new SoftReference<IMediaServerListener>(null);
    private SoftReference<IProgressListener> SmartPlayerProgressListener = new SoftReference<IProgressListener>(null);
    private static int CURRENT_STEAM_TYPE = AudioManager.STREAM_MUSIC;
    private int _totalDuration;

    private boolean _isLock;

    /**
     * Last file passed to startPlay. The next field holds the file captured at the last near
     * reading, which the delayed switches compare against.
     */
    private String _filePathLastOpened;
    private String _filePathPlayProximity;
    private IStreamTypeChangeListener _listener;

    @Override
    public void setStreamTypeChangeListener(IStreamTypeChangeListener listener) {
        this._listener = listener;
    }

    public interface IMediaServerListener {
        void onPlay(int playTime);
        void onStop(int position);
    }

    public interface IMediaServerListenerDetail extends IMediaServerListener {
        void onComplete(int position);
    }

    public interface IStreamTypeChangeListener {
        void onStreamTypeChanged(int audioStreamType);
    }

    public MediaServerV2() {
        ProximityWorker.INSTANCE.addListener(this);
    }

    private Handler _handler;

    /**
     * The same Handler must post and remove _playVoiceCall, or removeCallbacks has no effect.
     */
    public Handler getHandler() {
        if (_handler == null) {
            _handler = new Handler();
        }
        return _handler;
    }

    private Runnable _playVoiceCall = new Runnable() {
        @Override
        public void run() {
            playVoiceCall();
        }
    };

    /**
     * Switches only if the phone is still near and no other file was opened meanwhile. stop()
     * clears the stored listeners, so the replay reports no onPlay or onStop.
     */
    private void playVoiceCall() {
        if (
                !isPlayStreamMusic() &&
                !TextUtils.isEmpty(_filePathPlayProximity) &&
                (TextUtils.isEmpty(_filePathLastOpened) || _filePathLastOpened.equals(_filePathPlayProximity))
        ) {
            stop();
            playLikeVoiceCall(_filePathPlayProximity);
        }
    }

    /**
     * True means stay on the music stream: repeating is off, no range is known yet, or the reading
     * exceeds 10% of the range. For a range of 5, a reading of 0.4 returns false and a reading of
     * 5 returns true.
     */
    private boolean isPlayStreamMusic() {
        return !isRepeatAudioToVoiceCell() || ProximityWorker.INSTANCE.getMaxValue() == 0 || ProximityWorker.INSTANCE.getCurrentValue() > ProximityWorker.INSTANCE.getMaxValue() * 0.1f;
    }

    @Override
    public void onProximityChanged(final float minValue, final float maxValue, final float value) {
        // The arguments are ignored; the check uses the values ProximityWorker stored before
        // notifying. Cancelling the pending switch keeps music playing if the phone moves away
        // within one second.
        if (_isLock || isPlayStreamMusic()) {
            getHandler().removeCallbacks(_playVoiceCall);
            if (CURRENT_STEAM_TYPE == AudioManager.STREAM_VOICE_CALL) {
                stop();
            }
            if (this._listener != null)
                this._listener.onStreamTypeChanged(AudioManager.STREAM_MUSIC);
            return;
        }

        _filePathPlayProximity = _filePathLastOpened;
        if (!TextUtils.isEmpty(_filePathPlayProximity)) {
            // During playback the switch waits one second. Otherwise the file is replayed on the
            // voice-call stream only if it completed within the last second.
            if (SMART_PLAYER.getState() == EPlayerState.Started) {
                getHandler().postDelayed(_playVoiceCall, 1000);
            } else {
                if (
                        ((System.currentTimeMillis() - FINISH_PLAY_TIME) <= 1000) &&
                        !TextUtils.isEmpty(_filePathPlayProximity)
                        ) {
                    playLikeVoiceCall(_filePathPlayProximity);
                }
            }
        }
    }

    /**
     * After 100 ms on a Handler of the calling thread, rechecks that the phone is still near and
     * the same file is captured before switching the shared player.
     */
    private void playLikeVoiceCall(final String filePathV2) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //播放过程中被打断，则取消播放
                if (
                        !isPlayStreamMusic() &&
                                !TextUtils.isEmpty(_filePathPlayProximity) &&
                                filePathV2.equals(_filePathPlayProximity)
                        ) {
                    CURRENT_STEAM_TYPE = AudioManager.STREAM_VOICE_CALL;
                    SMART_PLAYER.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                    if (_listener != null)
                        _listener.onStreamTypeChanged(CURRENT_STEAM_TYPE);
                    startPlay(filePathV2);
                }
            }
        }, 100L);
    }

    public void setLock(boolean isLock) {
        this._isLock = isLock;
    }

    @Override
    public void play(String currentPath, IMediaServerListener listener, IProgressListener progressListener) {
        // stop() sends onStop to the previous listener and clears both references before the new
        // ones are stored.
        stop();
        this.SmartPlayerListener = new SoftReference<IMediaServerListener>(listener);
        this.SmartPlayerProgressListener = new SoftReference<IProgressListener>(progressListener);
        CURRENT_STEAM_TYPE = AudioManager.STREAM_MUSIC;
        SMART_PLAYER.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (_listener != null)
            _listener.onStreamTypeChanged(CURRENT_STEAM_TYPE);
        startPlay(currentPath);
    }

    /**
     * Does nothing while locked. Duration is read after opening and before cmdPlay, so onPlay gets
     * the total length.
     */
    private void startPlay(String path) {
        if (_isLock) {
            return;
        }

        listenProximity(true);

        _filePathLastOpened = path;
        SMART_PLAYER.setOnCompletionListener(OnCompleteListener);
        SMART_PLAYER.setProgressListener(ProgressListener);
        SMART_PLAYER.cmdOpenFile(path, false);
        this._totalDuration = SMART_PLAYER.cmdDuration();
        IMediaServerListener listener = SmartPlayerListener.get();
        if (listener != null) {
            listener.onPlay(_totalDuration);
        }
        SMART_PLAYER.cmdPlay();
    }

    /**
     * Starting is requested only when repeating is enabled, while stopping is always requested;
     * ProximityWorker ignores a request for its current state.
     */
    private void listenProximity(boolean isListen) {
        if (isListen) {
            if (isRepeatAudioToVoiceCell()) {
                ProximityWorker.INSTANCE.listenProximity(isListen);
            }
        } else {
            ProximityWorker.INSTANCE.listenProximity(isListen);
        }
    }

    protected boolean isRepeatAudioToVoiceCell() {
        return false;
    }

    private final IProgressListener ProgressListener = new IProgressListener() {
        @Override
        public void onProgressChanged(int position, int duration) {
            IProgressListener smartPlayerProgressListener = SmartPlayerProgressListener.get();
            if (smartPlayerProgressListener != null)
                smartPlayerProgressListener.onProgressChanged(position, duration);
        }
    };

    /**
     * A detail listener gets onComplete and a plain one gets onStop, both with the final position.
     */
    private final MediaPlayer.OnCompletionListener OnCompleteListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            try {
                listenProximity(false);
                FINISH_PLAY_TIME = System.currentTimeMillis();
                IMediaServerListener playerListener = SmartPlayerListener.get();
                if (playerListener != null) {
                    if (playerListener instanceof IMediaServerListenerDetail) {
                        ((IMediaServerListenerDetail) playerListener).onComplete(SMART_PLAYER.getCurrentPosition());
                    } else {
                        playerListener.onStop(SMART_PLAYER.getCurrentPosition());
                    }
                }
                SMART_PLAYER.cmdReset();
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    };

    @Override
    public void stop() {
        listenProximity(false);
        FINISH_PLAY_TIME = 0;
        // onStop goes out only if something was started or paused; the reset below runs in every
        // case.
        if (SMART_PLAYER.getState() == EPlayerState.Started || SMART_PLAYER.getState() == EPlayerState.Paused) {
            SMART_PLAYER.cmdStop();
            if (SmartPlayerListener != null) {
                IMediaServerListener playerListener = SmartPlayerListener.get();
                if (playerListener != null) {
                    playerListener.onStop(SMART_PLAYER.getCurrentPosition());
                }
            }
        }
        SMART_PLAYER.cmdReset();
        this._totalDuration = -1;
        this.SmartPlayerListener = new SoftReference<IMediaServerListener>(null);
        this.SmartPlayerProgressListener = new SoftReference<IProgressListener>(null);
    }

    @Override
    public void reset() {
    }


}
