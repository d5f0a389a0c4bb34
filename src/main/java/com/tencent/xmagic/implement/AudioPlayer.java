/*
 * Plays PCM audio pulled from an AudioOutput on its own handler thread. The constructor starts
 * that thread and builds a 44.1 kHz stereo 16-bit streaming AudioTrack. start posts message 0,
 * whose handler runs writeAudioLoop; the loop copies frames into the track until the source
 * returns null or playing is cleared. stop clears the flag and drops queued messages, and release
 * also quits the looper and frees the track and the source.
 */
package com.tencent.xmagic.implement;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.draletro.AudioFrame;
import org.draletro.AudioOutput;
import org.draletro.utils.LightLogUtil;

public class AudioPlayer {

    private static final String logTag = "com.tencent.xmagic.implement.a";
    private AudioTrack track;
    private Handler handler = null;
    private volatile boolean playing = false;
    private AudioOutput audioOutput;
    /**
     * Starts true, so the track is built silent; the volume is only raised by setMuted(false).
     */
    private boolean muted = true;

    public AudioPlayer(AudioOutput audioOutput) {
        this.audioOutput = audioOutput;
        initThread();
        initTrack();
    }

    private void initTrack() {
        // The track buffer is twice this minimum; if the query fails (size <= 0), track stays null
        // and writeAudioLoop only logs a warning.
        int size = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        if (size <= 0) {
            LightLogUtil.e(logTag, "getMinBufferSize error   size = " + size);
        } else {
            track = new AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    44100,
                    AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    size * 2,
                    AudioTrack.MODE_STREAM);

            float vol = muted ? 0 : 1;
            track.setStereoVolume(vol, vol);
        }
    }

    private void writeAudioLoop() {
        try {
            if (audioOutput != null && track != null) {
                AudioFrame audioFrame = audioOutput.copyNextSample();
                // playing is volatile, so stop() on another thread ends this loop once the current
                // blocking write returns.
                while (audioFrame != null && playing) {
                    if (track == null)
                        break;
                    track.play();
                    track.write(audioFrame.data, (int) audioFrame.length, AudioTrack.WRITE_BLOCKING);
                    audioFrame = audioOutput.copyNextSample();
                }
                // Stops only a track in the initialized state, whether the loop ended on a null
                // frame or on playing being cleared.
                if (track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
                    track.stop();
                }
            } else {
                LightLogUtil.w(logTag, "audioReader is null!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Left set when stop() and start() already queued the next loop.
        if (!handler.hasMessages(0)) playing = false;
    }

    public void release() {
        LightLogUtil.d(logTag, "audioPlayer release");
        stop();
        // Ends the HandlerThread from initThread, so later start calls post to a looper that no
        // longer runs.
        handler.getLooper().quit();
        if (track != null) {
            track.release();
            track = null;
        }
        if (audioOutput != null) {
            audioOutput.release();
            audioOutput = null;
        }
    }


    public void start() {
        LightLogUtil.d(logTag, "audioPlayer start , isPlaying = " + playing);
        if (!playing) {
            playing = true;
            handler.sendEmptyMessage(0);
        }
    }

    public void stop() {
        LightLogUtil.d(logTag, "audioPlayer stop");
        playing = false;
        handler.removeMessages(0);
    }

    private void initThread() {
        HandlerThread handlerThread = new HandlerThread("AudioPlayerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                writeAudioLoop();
                return true;
            }
        });
    }

    /**
     * Volume is either 0 or 1 on both channels; without a track only the flag is stored.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (track != null) {
            float vol = muted ? 0 : 1;
            track.setStereoVolume(vol, vol);
        }
    }
}
