// Stand-in for Tencent LiteAV live2 (com.tencent.live2.impl). The real player pulls and decodes streams
// from Tencent's servers, which can't run here. This plain stand-in keeps the player state and reports
// the start of playback to the observer on the main thread; no media is played.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {

    private static final int OK = 0;
    private static final int ERROR_INVALID_PARAMETER = -2;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver mObserver;
    private TXCloudVideoView mRenderView;
    private V2TXLiveDef.V2TXLiveFillMode mFillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private String mUrl;
    private boolean mVideoPaused;
    private boolean mAudioPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    /** Events go to the observer set when they are delivered. */
    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        mObserver = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        mRenderView = view;
        return OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        if (mode == null) {
            return ERROR_INVALID_PARAMETER;
        }
        mFillMode = mode;
        return OK;
    }

    /** A new url reports first playing of the video once started. */
    @Override
    public int startLivePlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return ERROR_INVALID_PARAMETER;
        }
        mUrl = url;
        mMainHandler.post(() -> {
            V2TXLivePlayerObserver observer = mObserver;
            if (observer != null && url.equals(mUrl)) {
                observer.onVideoPlaying(this, true, new Bundle());
            }
        });
        return OK;
    }

    @Override
    public int stopPlay() {
        mUrl = null;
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
