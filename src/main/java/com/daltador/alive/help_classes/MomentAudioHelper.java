/*
 * Plays moment audio clips through one shared player built on BaseAudioControl.
 * startPlayAudioDelay maps the clip URL to a file under the audio folder and downloads the file
 * when it is absent. It then records the local path on the AudioDetailInfo and hands a wrapping
 * AudioMomentPlayable to startAudio. setOnPlayListener attaches the callbacks that follow that
 * playback, and getPlayingAudio reports the current clip.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.help_classes.audio.AudioMomentPlayable;
import com.daltador.alive.help_classes.audio.MessageAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.BaseAudioControl;
import com.daltador.alive.media.chat_message.audioplayer.Playable;

import java.io.File;
import java.net.URL;

public class MomentAudioHelper extends BaseAudioControl<AudioDetailInfo> {
    /**
     * Created lazily by getInstance from the application context and kept for the life of the
     * process.
     */
    private static MomentAudioHelper mMessageAudioControl;

    private MomentAudioHelper(Context mContext) {
        super(mContext, true);
    }

    /**
     * Double-checked: the unlocked test skips locking once the instance exists, and the test
     * inside the lock stops two threads from each building one.
     */
    public static MomentAudioHelper getInstance() {
        if (mMessageAudioControl == null) {
            synchronized (MessageAudioControl.class) {
                if (mMessageAudioControl == null) {
                    mMessageAudioControl = new MomentAudioHelper(ContextHelper.getApplicationContext());
                }
            }
        }
        return mMessageAudioControl;
    }

    @Override
    protected void setOnPlayListener(final Playable playingPlayable, AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;


        // Each overridden callback returns early when checkAudioPlayerValid reports false, so its
        // event is dropped.
        BaseAudioControl.BasePlayerListener playerListener = new BasePlayerListener(currentAudioPlayer, playingPlayable) {
            @Override
            public void onInterrupt() {
                if (!checkAudioPlayerValid()) return;
                super.onInterrupt();
            }

            @Override
            public void onError(String err) {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                super.onError(err);
            }

            @Override
            public void onCompletion() {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                // On completion the controller is reset first, then the listener gets onEndPlay
                // with the current playable, and playSuffix runs last.
                resetAudioController(listenerPlayingPlayable);
                if (this.audioControlListener != null) {
                    this.audioControlListener.onEndPlay(MomentAudioHelper.this.currentPlayable);
                }
                playSuffix();
            }
        };


        // The listener is given the control listener and registered before it becomes the current
        // player listener.
        playerListener.setAudioControlListener(audioControlListener);
        registerAudioListener();
        setCurrentPlayerListener(playerListener);

    }

    @Override
    public AudioDetailInfo getPlayingAudio() {
        // Returns null unless audio is playing and the current playable is itself an
        // AudioDetailInfo.
        if ((isPlayingAudio()) && ((currentPlayable) instanceof AudioDetailInfo)) {
            return (AudioDetailInfo) currentPlayable;
        }
        return null;
    }

    @Override
    public void startPlayAudioDelay(final long delayTime, final AudioDetailInfo audioDetailInfo, final AudioControlListener audioControlListener, final int audioStreamType) {
        // A null or empty URL does nothing.
        if (TextUtils.isEmpty(audioDetailInfo.getUrl())) {
            return;
        }
        try {
            URL url = new URL(audioDetailInfo.getUrl());
            File file = new File(PathHelper.getAudiosPath(), url.getFile());
            if (!file.exists()) {
                // Playback starts only from onSuccess, with the downloaded path. A failed download
                // starts nothing and does not notify the listener.
                DownloadHelper.download(audioDetailInfo.getUrl(), url.getFile(), new DownloadHelper.IDownloadListener() {
                    @Override
                    public void onSuccess(String path) {
                        audioDetailInfo.setPath(path);
                        startPlayAudio(audioDetailInfo, audioControlListener, audioStreamType, true, delayTime);
                    }


                    @Override
                    public void onError() {
                    }

                });
            } else {
                audioDetailInfo.setPath(file.getPath());
                startPlayAudio(audioDetailInfo, audioControlListener, audioStreamType, true, delayTime);
            }
        } catch (Exception e) {
            // A malformed URL or any other exception is only logged.
            LogUtils.e("audio", "error");
        }

    }

    private void startPlayAudio(AudioDetailInfo audioDetailInfo, AudioControlListener audioControlListener, int audioStreamType, boolean resetCurrentPosition, long delayTime) {
        // Both callers pass true, so each start begins at the clip's start position.
        startAudio(new AudioMomentPlayable(audioDetailInfo), audioControlListener, audioStreamType, resetCurrentPosition, delayTime);
    }


    @Override
    public void stopAudio() {
        super.stopAudio();
    }

}
