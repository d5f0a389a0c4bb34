/*
 * Drives one RTC-mode V2TXLivePusher for PK streaming. The constructor creates the pusher and
 * routes its error, warning and connection-state callbacks onto the EventBus as LivePushEvent
 * codes. build applies the default encoder setup, and startPush or changeMic starts streaming.
 * Audio can instead come from an AudioRecord: a background thread reads it and hands the pusher
 * custom frames, and that thread shares the volatile isPushing flag with stopCustomAudioCapture.
 * Mute state is read from HPChatContextHelper when pushing starts and on resume. release tears
 * down capture and the pusher; only pausePusher, resumePusher and mute check for a released
 * pusher.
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

import androidx.core.app.ActivityCompat;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.entities.event.LivePushEvent;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePushConfig;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class LivePkManager {

    private V2TXLivePusher mLivePkPusher;
    /**
     * Set to 0 and then OR-ed with 2 in initPkPushManager, and changed nowhere else, so it holds 2
     * and every == 2 check takes the custom video capture branch.
     */
    private int mCustomModeType;
    private boolean mIsHardware;

    private TXLivePushConfig mLivePushConfig;
    /**
     * Holds the chosen preset, one of the three definition constants. build sets it to
     * HIGH_DEFINITION (800) and changeNormal switches on it; a value outside the three leaves the
     * encoder untouched.
     */
    private int bitRate;
    //高清
    public static final int HIGH_DEFINITION = 800;
    //超高清
    public static final int SUPER_HIGH_DEFINITION = 1200;
    //本地超高清
    public static final int VERY_SUPER_HIGH_DEFINITION = 1800;

    /**
     * Created by startCustomAudioCapture and stopped and released by stopCustomAudioCapture; it is
     * null when no capture has been set up.
     */
    private AudioRecord mAudioRecord;

    private Thread mPushThread;
    /**
     * It is written on the caller's thread and read by the capture loop, hence volatile; without
     * it the loop might never see the false that stopCustomAudioCapture sets.
     */
    private volatile boolean isPushing;
    private static final int SAMPLE_RATE = 44100;  // AAC 标准采样率
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;  // 立体声
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    public LivePkManager(Context context) {
        initPkPushManager(context);
    }

    /**
     * 初始化推流
     */
    private void initPkPushManager(Context context) {
        mLivePkPusher =
                new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC);
        mLivePkPusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                super.onError(code, msg, extraInfo);
                // 错误回调。
                LogUtils.d("mLivePkPusher PK", "onErrorerror:" + msg + "[" + code + "]");
                EventBus.getDefault().post(new LivePushEvent(code, extraInfo));

            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                super.onWarning(code, msg, extraInfo);
                // 警告回调。
                LogUtils.d("mLivePkPusher PK", "onWarningerror:" + msg + "[" + code + "]");

                EventBus.getDefault().post(new LivePushEvent(code, extraInfo));

            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                super.onPushStatusUpdate(status, msg, extraInfo);
                // Maps each status to the event code the subscribers listen for: disconnected is
                // -8, connecting and reconnecting are 1101, and connected is 0.
                switch (status) {
                    case V2TXLivePushStatusDisconnected:
                        //连接断开
                        EventBus.getDefault().post(new LivePushEvent(-8, extraInfo));
                        break;
                    case V2TXLivePushStatusConnecting:
                        //连接中
                        EventBus.getDefault().post(new LivePushEvent(
                                1101, extraInfo));
                        break;
                    case V2TXLivePushStatusConnectSuccess:
                        //连接成功
                        EventBus.getDefault().post(new LivePushEvent(
                                0, extraInfo));
                        break;
                    // The connect-success case posts a single 0 event and does not run this branch.
                    case V2TXLivePushStatusReconnecting:
                        // A reconnect whose message text reports success counts as connected (0);
                        // any other reconnect message counts as still connecting (1101).
                        if (msg.contains("successfully")) {
                            //重连成功
                            EventBus.getDefault().post(new LivePushEvent(0, extraInfo));
                        } else {
                            //重连中..
                            EventBus.getDefault().post(new LivePushEvent(1101, extraInfo));
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                super.onStatisticsUpdate(statistics);
                // 统计数据
            }
        });

        mCustomModeType = 0;
        mIsHardware = SaveGlobalHelper.getInstance().isHardware();
        mCustomModeType |= 2;
    }


    /**
     * Applies the HIGH_DEFINITION preset and returns this for chaining after the constructor. With
     * bitRate 800, changeNormal enables custom video capture and sets 640x360.
     */
    public LivePkManager build(){
        bitRate = HIGH_DEFINITION;
        changeNormal();
        return this;
    }

    public V2TXLivePusher getPusher() {
        return mLivePkPusher;
    }




    //推流自定义音频
    public void startCustomAudioCapture() {
        // The audio mode switch and enabling custom audio capture both happen before the
        // permission and recorder checks, so they stay in effect even when no recording starts.
        AudioManager audioManager = (AudioManager) ContextHelper.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mLivePkPusher.enableCustomAudioCapture(true);


        // This is the minimum buffer for 44100 Hz, 16-bit stereo; both the recorder and the read
        // buffer use twice this size.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

        // Without RECORD_AUDIO the method returns quietly: no recorder, no thread, and isPushing
        // is left unchanged.
        if (ActivityCompat.checkSelfPermission(ContextHelper.getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);

        // A recorder that fails to initialise stays in mAudioRecord, so stopCustomAudioCapture can
        // still release it.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("AudioPushHelper", "AudioRecord fail");
            return;
        }

        mAudioRecord.startRecording();
        isPushing = true;
        // The thread captures this local copy so it keeps reading the same recorder after
        // stopCustomAudioCapture nulls the field.
        final AudioRecord audioRecord = mAudioRecord;
        mPushThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize * 2];
            // The loop ends when isPushing turns false; read() blocks,
            // so interrupt alone does not stop it.
            while (isPushing) {
                int size = audioRecord.read(buffer, 0, buffer.length);
                // read returns the bytes read or a negative error code. Only positive counts
                // become frames; zero and errors are skipped and the loop reads again while
                // isPushing holds.
                if (size > 0) {
                    V2TXLiveDef.V2TXLiveAudioFrame audioFrame = new V2TXLiveDef.V2TXLiveAudioFrame();
                    // Copies only the bytes read, since the buffer is reused on the next pass. At
                    // 4 bytes per stereo 16-bit sample, a 3528-byte read is 882 samples, or 20 ms
                    // at 44100 Hz.
                    audioFrame.data = Arrays.copyOf(buffer, size);
                    audioFrame.sampleRate = SAMPLE_RATE;
                    audioFrame.channel = 2;
                    audioFrame.timestamp = System.currentTimeMillis();
                    mLivePkPusher.sendCustomAudioFrame(audioFrame);
                }
            }
        });
        mPushThread.start();
    }

    //停止音频推流
    public void stopCustomAudioCapture() {
        // The order matters: clear the flag, interrupt, stop the recorder so a blocked read
        // returns, wait for the thread, and only then release the recorder it reads from.
        isPushing = false;
        // Keeps a reference for join, because the field is nulled just below.
        Thread pushThread = mPushThread;
        if (mPushThread != null) {
            mPushThread.interrupt();
            mPushThread = null;
        }
        if (mAudioRecord != null) {
            if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.stop();
            }
            if (pushThread != null) {
                try {
                    pushThread.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller; the recorder is then released
                    // without waiting any longer for the thread.
                    Thread.currentThread().interrupt();
                }
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
        // Also runs when no capture was started, so calling this before start or twice only
        // disables custom audio.
        mLivePkPusher.enableCustomAudioCapture(false);
    }

    /**
     * Turns on the microphone before pushing, then reapplies the global mute so that a pusher
     * started while muted sends no audio.
     */
    public void startPush(String url) {
        LogUtils.d("IMHelp", "start Mic push url:" + url);
        LogUtils.d("IMHelp", "lic:" + TXLiveBase.getInstance().getLicenceInfo(ContextHelper.getApplicationContext()));
        LogUtils.d("IMHelp", "url:" + url);

        mLivePkPusher.startMicrophone();
        // 启动推流
        mLivePkPusher.startPush(url);

        //如果是mute状态进来需要重置一下
        if (HPChatContextHelper.getInstance().isMute()) {
            mute(true);
        } else {
            mute(false);
        }

    }

    /**
     * Enables custom video capture, sets 640x360 at videoBitrate 800, and picks the push URL by
     * comparing data's from_uid with liveuid. For example, from_uid 100 with liveuid 100 pushes to
     * from_push_rtc, while liveuid 200 pushes to to_push_rtc.
     */
    public void changeMic(LiveMikeInfo data, int liveuid) {

        if (mCustomModeType == 2) {
            //摄像头数据自定义回调
            mLivePkPusher.enableCustomVideoCapture(true);
        } else {
            mLivePkPusher.enableCustomAudioCapture(true);
        }

        V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
        param.videoBitrate = HIGH_DEFINITION;
        mLivePkPusher.setVideoQuality(param);

        if (data.getFrom_uid() == liveuid) {
            // 启动推流
            mLivePkPusher.startPush(data.getFrom_push_rtc());
        } else {
            mLivePkPusher.startPush(data.getTo_push_rtc());
        }
    }

    /**
     * Reapplies the encoder resolution for the current bitRate: 800 and 1800 give 640x360 and 1200
     * gives 960x540. No bitrate is set here, unlike changeMic.
     */
    public void changeNormal() {
        switch (bitRate) {
            case HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    //摄像头数据自定义回调
                    mLivePkPusher.enableCustomVideoCapture(true);
                } else {
                    mLivePkPusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam param1 = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePkPusher.setVideoQuality(param1);
                break;
            case SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    //摄像头数据自定义回调
                    mLivePkPusher.enableCustomVideoCapture(true);
                } else {
                    mLivePkPusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540);
                mLivePkPusher.setVideoQuality(param);

                Log.d("TXLivePushConfig", "changeNormal SUPER_HIGH_DEFINITION");
                break;
            case VERY_SUPER_HIGH_DEFINITION:
                if (mCustomModeType == 2) {
                    //摄像头数据自定义回调
                    mLivePkPusher.enableCustomVideoCapture(true);
                } else {
                    mLivePkPusher.enableCustomAudioCapture(true);
                }
                V2TXLiveDef.V2TXLiveVideoEncoderParam param3 = new V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360);
                mLivePkPusher.setVideoQuality(param3);
                break;
        }
    }

    /**
     * Pauses video only; audio keeps flowing and is controlled through mute.
     */
    public void pausePusher() {
        if (mLivePkPusher != null) {
            mLivePkPusher.pauseVideo();
        }
    }

    public void resumePusher() {
        if (mLivePkPusher != null) {
            mLivePkPusher.resumeVideo();
            // Audio resumes only when the global mute flag is off, so a muted user stays muted
            // after resume.
            if (!HPChatContextHelper.getInstance().isMute()) {
                mLivePkPusher.resumeAudio();
            }
        }
    }

    public void mute(boolean isMute) {
        if (mLivePkPusher != null) {
            if (isMute) {
                mLivePkPusher.pauseAudio();
            } else {
                mLivePkPusher.resumeAudio();
            }
        }

    }

    /**
     * Stops custom capture first, because the capture thread sends through mLivePkPusher. Clearing
     * the observer ends the EventBus posts, and a second call does nothing.
     */
    public void release() {
        if (mLivePkPusher != null) {
            stopCustomAudioCapture();
            mLivePkPusher.stopPush();
            LogUtils.d("mLivePkPusher", "release:");
            mLivePkPusher.setObserver(null);
            mLivePkPusher = null;
        }
    }
}
