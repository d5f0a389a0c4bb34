// Stand-in for Tencent LiteAV live2 (com.tencent.live2.impl). The real pusher captures, encodes and sends
// audio/video to Tencent's servers (RTMP or TRTC), which can't run here. This plain stand-in keeps the
// pusher state and reports the push status to the observer on the main thread; no media is sent.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;

public class V2TXLivePusherImpl implements V2TXLivePusher {

    private static final int OK = 0;
    private static final int ERROR_INVALID_PARAMETER = -2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mMode;
    private V2TXLivePusherObserver mObserver;
    private SurfaceView mRenderView;
    private boolean mCamera;
    private boolean mMicrophone;
    private boolean mCustomVideo;
    private boolean mCustomAudio;
    private boolean mVideoPaused;
    private boolean mAudioPaused;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam mVideoQuality;
    private String mUrl;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        mMode = mode;
    }

    /** Events go to the observer set when they are delivered. */
    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        mObserver = observer;
    }

    private void reportStatus(V2TXLiveDef.V2TXLivePushStatus status, String msg) {
        mMainHandler.post(() -> {
            V2TXLivePusherObserver observer = mObserver;
            if (observer != null) {
                observer.onPushStatusUpdate(status, msg, new Bundle());
            }
        });
    }

    @Override
    public int setRenderView(SurfaceView view) {
        mRenderView = view;
        return OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        mCamera = true;
        return OK;
    }

    @Override
    public int startMicrophone() {
        mMicrophone = true;
        return OK;
    }

    @Override
    public int enableCustomVideoCapture(boolean enable) {
        mCustomVideo = enable;
        return OK;
    }

    @Override
    public int enableCustomAudioCapture(boolean enable) {
        mCustomAudio = enable;
        return OK;
    }

    /** Frames are only accepted while custom audio capture is on; nothing is sent anywhere. */
    @Override
    public int sendCustomAudioFrame(V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
        if (!mCustomAudio || audioFrame == null || audioFrame.data == null) {
            return ERROR_INVALID_PARAMETER;
        }
        return OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) {
            return ERROR_INVALID_PARAMETER;
        }
        mVideoQuality = param;
        return OK;
    }

    /** RTMP mode takes rtmp:// urls, RTC mode trtc:// urls. */
    @Override
    public int startPush(String url) {
        String scheme = mMode == V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC ? "trtc://" : "rtmp://";
        if (TextUtils.isEmpty(url) || !url.startsWith(scheme)) {
            return ERROR_INVALID_PARAMETER;
        }
        mUrl = url;
        reportStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting");
        reportStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected successfully");
        return OK;
    }

    @Override
    public int stopPush() {
        if (mUrl != null) {
            mUrl = null;
            reportStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "disconnected");
        }
        mMicrophone = false;
        mCamera = false;
        return OK;
    }

    @Override
    public int pauseVideo() {
        mVideoPaused = true;
        return OK;
    }

    @Override
    public int resumeVideo() {
        mVideoPaused = false;
        return OK;
    }

    @Override
    public int pauseAudio() {
        mAudioPaused = true;
        return OK;
    }

    @Override
    public int resumeAudio() {
        mAudioPaused = false;
        return OK;
    }
}
