// Stand-in for Tencent LiteAV (com.tencent.rtmp). The real player pulls RTMP/FLV streams from Tencent's
// CDN and decodes them natively, which can't run here. This plain stand-in keeps the player state and
// reports the start and end of playback to the listener on the main thread; no media is played.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mView;
    private int mRenderMode;
    private boolean mMute;
    private String mUrl;

    public TXLivePlayer(Context context) {
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mUrl != null;
    }

    /** Returns 0 when playback starts, -1 for an empty url or an unknown type. */
    public int startLivePlay(String url, int playType) {
        if (TextUtils.isEmpty(url) || (playType != PLAY_TYPE_LIVE_RTMP && playType != PLAY_TYPE_LIVE_FLV)) {
            return -1;
        }
        mUrl = url;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (mUrl != null) {
            mUrl = null;
            report(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
        return 0;
    }

    private void report(int event) {
        ITXLivePlayListener listener = mListener;
        if (listener != null) {
            mMainHandler.post(() -> listener.onPlayEvent(event, new Bundle()));
        }
    }
}
