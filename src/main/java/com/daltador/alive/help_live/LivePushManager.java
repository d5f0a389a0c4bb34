/*
 * Wraps one RTMP live pusher for the broadcaster, with custom video capture on and an optional
 * custom microphone path. The constructor creates the pusher and an observer that turns errors,
 * warnings and push states into LivePushEvent codes on the EventBus, and build then picks the
 * encoder resolution from the bit rate. startPush opens the microphone, starts pushing, swaps in a
 * log-only observer and applies the shared mute state. startCustomAudioCapture runs a thread that
 * reads PCM from an AudioRecord and hands each chunk to the pusher; stopCustomAudioCapture and
 * release tear this down.
 */
package com.daltador.alive.help_live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.LivePushEvent;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePushConfig;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播推流
 */
public class LivePushManager {

    /**
     * Accepted bitRate values for build and changeNormal; any other value leaves the encoder
     * settings untouched.
     */
    public final static int HIGH_DEFINITION = 800;
    public final static int SUPER_HIGH_DEFINITION = 1200;
    public final static int VERY_SUPER_HIGH_DEFINITION = 1800;

    /**
     *低延时直播流
     */
    private V2TXLivePusher mLivePusher;
    /**
     * 高延时直播流
     */
    private TXLivePushConfig mLivePushConfig;
    /**
     * 码率
     */
    private int bitRate;
    /**
     * 高低延时录屏
     */
    private int mCustomModeType;
    private boolean mIsHardware;

    /**
     * 自定义音频变量
     */
    private AudioRecord mAudioRecord;
    private Thread mPushThread;
    /**
     * Volatile so the capture thread sees the false written by stopCustomAudioCapture on another
     * thread and leaves its loop.
     */
    private volatile boolean isPushing;

    /**
     * Capture format shared by the recorder and the frames sent: 44.1 kHz, stereo, 16-bit PCM, so
     * four bytes per sample frame.
     */
    private static final int SAMPLE_RATE = 44100;  // 定义常量.
    private static final int  CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private static final int  AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Creates the pusher in RTMP mode with custom video capture enabled and registers an observer
     * that reports through LivePushEvent.
     */
    public LivePushManager(Context context) {
        mLivePusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
        mLivePusher.enableCustomVideoCapture(true);
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                super.onError(code, msg, extraInfo);
                LogUtils.d("mLivePusher Observer", "onErrorerror:" + msg + "["+code+"]");
                // Errors and warnings forward the SDK code unchanged; push states below are mapped
                // to fixed codes instead.
                EventBus.getDefault().post(new LivePushEvent(code,extraInfo));
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                super.onWarning(code, msg, extraInfo);
                LogUtils.d("mLivePusher Observer", "onWarningerror:" + msg + "["+code+"]");
                EventBus.getDefault().post(new LivePushEvent(code,extraInfo));
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                LogUtils.d("mLivePusher", "onPushStatusUpdate:" + msg + "["+status+"]");
                switch (status) {
                    case V2TXLivePushStatusDisconnected:
                        // State codes: disconnected posts -8, connecting 1101, connected 0.
                        EventBus.getDefault().post(new LivePushEvent(-8,extraInfo));
                        break;
                    case V2TXLivePushStatusConnecting:
                        EventBus.getDefault().post(new LivePushEvent(1101,extraInfo));
                        break;
                    case V2TXLivePushStatusConnectSuccess:
                        EventBus.getDefault().post(new LivePushEvent(0,extraInfo));
                        break;
                    case V2TXLivePushStatusReconnecting:
                        // A reconnect whose message contains "successfully" is reported as
                        // connected (0); any other reconnect message as still connecting (1101).
                        if (msg.contains("successfully")) {
                            EventBus.getDefault().post(new LivePushEvent(0,extraInfo));
                        }else {
                            EventBus.getDefault().post(new LivePushEvent(1101,extraInfo));
                        }
                        break;
                }
            }
        });

        // After these steps mCustomModeType equals 2 and no shown code changes it, so the mode
        // checks in changeMic and changeNormal take the custom video branch.
        mCustomModeType = 0;
        mIsHardware = SaveGlobalHelper.getInstance().isHardware();
        mCustomModeType |= 2;
    }

    public void setPreviewRenderView(SurfaceView livePushView) {
        // Starts the front camera (true) before attaching the view that shows the preview.
        mLivePusher.startCamera(true);
        mLivePusher.setRenderView(livePushView);
    }

    /**
     * Stores the bit rate and applies it through changeNormal, returning this so it can be chained
     * after the constructor. Example: build(1200) selects 960x540.
     */
    public LivePushManager build(int bitRate) {
        Log.d("bitRate",""+bitRate);
        this.bitRate = bitRate;
        changeNormal();
        return this;
    }

    public V2TXLivePusher getPusher() {
        return mLivePusher;
    }

    /**
     * 开启录音
     */
    public void startCustomAudioCapture() {
        AudioManager audioManager = (AudioManager) ContextHelper.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Communication mode and custom audio are set before the permission check, so without
        // RECORD_AUDIO the method returns with custom audio enabled but no recorder or thread;
        // stopCustomAudioCapture turns custom audio off again.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mLivePusher.enableCustomAudioCapture(true);
        // 获取最小缓冲区大小
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

        if (ActivityCompat.checkSelfPermission(ContextHelper.getApplicationContext(),
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The recorder buffer is twice the platform minimum, and the thread reads chunks of that
        // same size.
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
                CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);

        // If the recorder fails to initialize, it stays assigned and is not started;
        // stopCustomAudioCapture() still releases it.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("AudioPushHelper", "AudioRecord fail");
            return;
        }

        mAudioRecord.startRecording();
        isPushing = true;

        // 启动推流线程
        mPushThread = new Thread(() -> {
            // Example: a minimum of 3528 bytes gives 7056-byte reads, which is 1764 stereo 16-bit
            // frames, about 40 ms at 44100 Hz.
            byte[] buffer = new byte[bufferSize * 2];
            while (isPushing) {
                // Reads the field once per pass so the null check and the read use the same
                // recorder; a cleared field ends the loop.
                AudioRecord audioRecord = mAudioRecord;
                if (audioRecord == null) {
                    break;
                }
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // 构造RTC音频帧
                    V2TXLiveDef.V2TXLiveAudioFrame audioFrame = new V2TXLiveDef.V2TXLiveAudioFrame();
                    // Copies only the bytes actually read, so a short read sends a shorter frame
                    // and the buffer can be reused on the next pass.
                    audioFrame.data = Arrays.copyOf(buffer, read);
                    audioFrame.sampleRate = SAMPLE_RATE;
                    // Resolves to 2 because CHANNEL_CONFIG is stereo.
                    audioFrame.channel = AudioFormat.CHANNEL_IN_STEREO == CHANNEL_CONFIG ? 2 : 1;
                    // The timestamp is wall-clock milliseconds at send time, not the capture time
                    // of the samples.
                    audioFrame.timestamp = System.currentTimeMillis();

                    // 发送给RTC SDK
                    mLivePusher.sendCustomAudioFrame(audioFrame);
                }
            }
        });
        mPushThread.start();
    }


    /**
     * The flag is cleared before the recorder is released so the loop can exit. The thread is
     * joined after stop(), so no read is still running when release() is called.
     */
    public void stopCustomAudioCapture() {
        isPushing = false;
        // Keeps the thread in a local before the field is cleared so it can still be joined below.
        Thread pushThread = mPushThread;

        if (mPushThread != null) {
            mPushThread.interrupt();
            mPushThread = null;
        }

        // The join happens only when a recorder exists; with none, the thread is interrupted but
        // not waited for.
        if (mAudioRecord != null) {
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.stop();
            }
            if (pushThread != null) {
                try {
                    pushThread.join();
                } catch (InterruptedException e) {
                    // If this thread is interrupted while waiting, its interrupt flag is restored
                    // and the recorder is released anyway.
                    Thread.currentThread().interrupt();
                }
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }

        mLivePusher.enableCustomAudioCapture(false);
    }


    /**
     * Logs the licence info and URL, turns on the pusher's own microphone and starts pushing to
     * url.
     */
    public void startPush(String url) {
        LogUtils.d("IMHelp","lic:"+TXLiveBase.getInstance().getLicenceInfo(ContextHelper.getApplicationContext()));
        LogUtils.d("IMHelp","url:"+url);
        mLivePusher.startMicrophone();
        mLivePusher.startPush(url);
        // This observer replaces the constructor's one, so from here on errors and warnings are
        // only logged, no LivePushEvent is posted and push status updates are not handled.
        mLivePusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                LogUtils.d("LivePusher Observer2", "onError code:" + code  + " msg:" + msg
                        + " extraInfo:" + extraInfo);
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                LogUtils.d("LivePusher Observer2", "onWarning code:" + code  + " msg:" + msg
                        + " extraInfo:" + extraInfo);
            }
        });
        // Applies the shared mute state after the push starts, so the stream begins muted or not
        // to match it.
        if (HPChatContextHelper.getInstance().isMute()) {
            mute(true);
        }else {
            mute(false);
        }
    }

    /**
     * Same video branch and 640x360 resolution as HIGH_DEFINITION, but sets the video bit rate to
     * 800 explicitly.
     */
    public void changeMic() {
        if (mCustomModeType == 2) {
            mLivePusher.enableCustomVideoCapture(true);
        } else {
            mLivePusher.enableCustomAudioCapture(true);
        }
        V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
        videoEncoderParam.videoBitrate = 800;
        mLivePusher.setVideoQuality(videoEncoderParam);
    }

    public void changeNormal() {
        // Maps bitRate to resolution: 800 and 1800 give 640x360, 1200 gives 960x540; each case
        // first re-enables custom capture through the mode check.
        switch (bitRate) {
            case HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePusher.enableCustomVideoCapture(true);
                } else {
                    mLivePusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePusher.setVideoQuality(videoEncoderParam);
                break;
            case SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePusher.enableCustomVideoCapture(true);
                } else {
                    mLivePusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam2 = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
                mLivePusher.setVideoQuality(videoEncoderParam2);
                Log.d("TXLivePushConfig","changeNormal SUPER_HIGH_DEFINITION");
                break;
            case VERY_SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    mLivePusher.enableCustomVideoCapture(true);
                } else {
                    mLivePusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam videoEncoderParam3 = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePusher.setVideoQuality(videoEncoderParam3);
        }
    }

    public void pausePusher() {
        if (mLivePusher != null) {
            mLivePusher.pauseVideo();
        }
    }

    public void resumePusher() {
        if (mLivePusher != null) {
            // Video always resumes but audio only when the shared state is not muted, so resuming
            // never unmutes a muted broadcaster.
            mLivePusher.resumeVideo();
            //在主播端的原声，跟随mic
            if (!HPChatContextHelper.getInstance().isMute()) {
                mLivePusher.resumeAudio();
            }
        }
    }



    /**
     * Pauses or resumes the pusher's audio; does nothing after release.
     */
    public void mute(boolean isMute) {
        if (mLivePusher != null) {
            if (isMute) {
                mLivePusher.pauseAudio();
            }else {
                mLivePusher.resumeAudio();
            }
        }
    }


    public void release() {

        // Stops custom audio before the push, then drops the observer and the pusher; a second
        // call finds null and does nothing.
        if (mLivePusher != null) {
            stopCustomAudioCapture();
            mLivePusher.stopPush();
            LogUtils.d("mLivePusher","release:");
            mLivePusher.setObserver(null);
            mLivePusher = null;
        }

    }
}
