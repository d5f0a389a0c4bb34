package com.daltador.alive.media.chat_message.audioplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.LogWriter;

/**
 * Plays one audio at a time through a MediaPlayer and reports readiness, progress and the end to
 * the current AudioControlListener. In earphone mode audio goes to the voice call stream. With
 * suffix set, a short tip sound follows every audio that played to its end.
 *
 * @param <T> the item a subclass plays (a message, a moment audio)
 */
public abstract class BaseAudioControl<T> {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Context mContext;
    private final boolean mSuffix;
    private final AudioManager mAudioManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected MediaPlayer currentAudioPlayer;
    protected Playable currentPlayable;
    protected AudioControlListener audioControlListener;

    private BasePlayerListener mCurrentPlayerListener;
    private boolean mEarPhoneMode;
    private boolean mRestoreAudioMode;
    private int mLastAudioMode = AudioManager.MODE_NORMAL;
    private Runnable mPendingStart;
    private AudioManager.OnAudioFocusChangeListener mFocusListener;

    protected BaseAudioControl(Context context, boolean suffix) {
        mContext = context;
        mSuffix = suffix;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Builds the player listener for playable and makes it current through setCurrentPlayerListener.
     */
    protected abstract void setOnPlayListener(Playable playable, AudioControlListener audioControlListener);

    /**
     * The item being played, or null.
     */
    public abstract T getPlayingAudio();

    public abstract void startPlayAudioDelay(long delayMS, T item, AudioControlListener audioControlListener, int streamType);

    /**
     * Plays on the voice call stream in earphone mode, on the music stream otherwise.
     */
    public void startPlayAudioDelay(long delayMS, T item, AudioControlListener audioControlListener) {
        startPlayAudioDelay(delayMS, item, audioControlListener, getStreamType());
    }

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    /**
     * Moves the callbacks of the audio playing now to another listener (null drops them).
     */
    public void changeAudioControlListener(AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;
        if (mCurrentPlayerListener != null) {
            mCurrentPlayerListener.setAudioControlListener(audioControlListener);
        }
    }

    public void setEarPhoneModeEnable(boolean enable) {
        mEarPhoneMode = enable;
        if (isPlayingAudio()) {
            applyAudioRoute();
        }
    }

    public boolean isPlayingAudio() {
        return currentAudioPlayer != null && currentPlayable != null;
    }

    /**
     * Stops the audio; its listener gets onInterrupt, which ends the play.
     */
    public void stopAudio() {
        cancelPendingStart();
        BasePlayerListener listener = mCurrentPlayerListener;
        if (currentAudioPlayer != null && listener != null) {
            listener.onInterrupt();
        } else {
            resetAudioController(currentPlayable);
        }
    }

    protected void setCurrentPlayerListener(BasePlayerListener listener) {
        mCurrentPlayerListener = listener;
    }

    /**
     * Stops what plays now and starts playable after delayMS.
     *
     * @param restoreAudioMode put the audio mode found before back when the play ends
     * @return false when the file can't be opened
     */
    protected boolean startAudio(final Playable playable, AudioControlListener audioControlListener,
                                 int streamType, boolean restoreAudioMode, long delayMS) {
        stopAudio();

        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(playable.getPath());
            player.setAudioStreamType(mEarPhoneMode ? AudioManager.STREAM_VOICE_CALL : streamType);
        } catch (Exception ex) {
            LogWriter.e(ex);
            player.release();
            return false;
        }

        currentAudioPlayer = player;
        currentPlayable = playable;
        mRestoreAudioMode = restoreAudioMode;
        mLastAudioMode = mAudioManager.getMode();

        setOnPlayListener(playable, audioControlListener);
        final BasePlayerListener listener = mCurrentPlayerListener;

        player.setOnPreparedListener(mp -> {
            if (currentAudioPlayer != mp) return;
            mp.start();
            if (listener != null) listener.onPrepared();
            postProgress(mp, listener);
        });
        player.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompletion();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError("MediaPlayer error " + what + ", " + extra);
            return true;
        });

        applyAudioRoute();
        mPendingStart = () -> {
            mPendingStart = null;
            if (currentAudioPlayer != player) return;
            try {
                player.prepareAsync();
            } catch (Exception ex) {
                LogWriter.e(ex);
                if (listener != null) listener.onError(ex.getMessage());
            }
        };
        mHandler.postDelayed(mPendingStart, delayMS);
        return true;
    }

    /**
     * Asks for audio focus; losing it stops the audio.
     */
    protected void registerAudioListener() {
        if (mFocusListener == null) {
            mFocusListener = focusChange -> {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    stopAudio();
                }
            };
        }
        mAudioManager.requestAudioFocus(mFocusListener, getStreamType(), AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Releases the player when it still plays playable and puts the audio route back.
     */
    protected void resetAudioController(Playable playable) {
        if (playable != null && currentPlayable != null && !currentPlayable.isAudioEqual(playable)) {
            return;
        }
        cancelPendingStart();
        mHandler.removeCallbacksAndMessages(null);
        MediaPlayer player = currentAudioPlayer;
        currentAudioPlayer = null;
        currentPlayable = null;
        mCurrentPlayerListener = null;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
                // not started yet
            }
            player.release();
        }
        if (mFocusListener != null) {
            mAudioManager.abandonAudioFocus(mFocusListener);
        }
        if (mRestoreAudioMode) {
            mAudioManager.setMode(mLastAudioMode);
            mRestoreAudioMode = false;
        }
    }

    /**
     * Plays the end tip after a finished audio when the control was made with suffix.
     */
    protected void playSuffix() {
        if (!mSuffix) return;
        MediaPlayer tip = MediaPlayer.create(mContext, R.raw.audio_end_tip);
        if (tip == null) return;
        tip.setOnCompletionListener(MediaPlayer::release);
        tip.start();
    }

    private int getStreamType() {
        return mEarPhoneMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    private void applyAudioRoute() {
        if (mEarPhoneMode) {
            mAudioManager.setSpeakerphoneOn(false);
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    private void cancelPendingStart() {
        if (mPendingStart != null) {
            mHandler.removeCallbacks(mPendingStart);
            mPendingStart = null;
        }
    }

    private void postProgress(final MediaPlayer player, final BasePlayerListener listener) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentAudioPlayer != player) return;
                try {
                    if (player.isPlaying() && listener != null) {
                        listener.onPlaying(player.getCurrentPosition());
                    }
                } catch (IllegalStateException ex) {
                    return;
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }, PROGRESS_INTERVAL_MS);
    }

    /**
     * Gets what happens to one play.
     */
    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    /**
     * Passes the events of one player to the control's listener; events of a player that is no
     * longer current are dropped by subclasses through checkAudioPlayerValid.
     */
    public class BasePlayerListener {
        protected final MediaPlayer listenerPlayingAudioPlayer;
        protected final Playable listenerPlayingPlayable;
        protected AudioControlListener audioControlListener;

        public BasePlayerListener(MediaPlayer audioPlayer, Playable playable) {
            listenerPlayingAudioPlayer = audioPlayer;
            listenerPlayingPlayable = playable;
        }

        public void setAudioControlListener(AudioControlListener audioControlListener) {
            this.audioControlListener = audioControlListener;
        }

        /**
         * True while the control still plays this listener's audio.
         */
        protected boolean checkAudioPlayerValid() {
            return currentAudioPlayer != null && currentAudioPlayer == listenerPlayingAudioPlayer;
        }

        public void onPrepared() {
            if (!checkAudioPlayerValid()) return;
            if (audioControlListener != null) {
                audioControlListener.onAudioControllerReady(listenerPlayingPlayable);
            }
        }

        public void onPlaying(long curPosition) {
            if (!checkAudioPlayerValid()) return;
            if (audioControlListener != null) {
                audioControlListener.updatePlayingProgress(listenerPlayingPlayable, curPosition);
            }
        }

        public void onCompletion() {
            endPlay();
        }

        public void onInterrupt() {
            endPlay();
        }

        public void onError(String message) {
            LogWriter.d(message);
            endPlay();
        }

        private void endPlay() {
            resetAudioController(listenerPlayingPlayable);
            if (audioControlListener != null) {
                audioControlListener.onEndPlay(listenerPlayingPlayable);
            }
        }
    }
}
