package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogUtils;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Media helper for live-players.
 */
public class LiveMediaHelper {
    private static LiveMediaHelper INSTANCE = null;

    public static LiveMediaHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LiveMediaHelper();
        }
        return INSTANCE;
    }

    private TXLivePlayer mTxPlayer;

    private final Object mPlayLock = new Object();
    private boolean mStopPending = false;

    /**
     * Get live-player.
     * @return live-player
     */
    public TXLivePlayer getLivePlayer() {
        // The player is created once, muted and filling the view. setLivePlayer can replace it.
        if (mTxPlayer == null) {
            mTxPlayer = new TXLivePlayer(ContextHelper.getApplicationContext());
            mTxPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            mTxPlayer.setMute(true);
        }
        return mTxPlayer;
    }

    /**
     * Set Tencent live-player.
     * @param player live-player
     */
    public void setLivePlayer(final TXLivePlayer player) {
        mTxPlayer = player;
    }

    /**
     * Start live.
     * @param url link
     */
    public void liveStart(final String url) {
        synchronized (mPlayLock) {
            if (mTxPlayer != null && !TextUtils.isEmpty(url)) {
                // A stop whose thread has not run yet is done now, before the new start.
                if (mStopPending) {
                    stopPlay();
                }
                LogUtils.d("MediaHelper", "liveStart:" + url);
                // A URL that is neither RTMP nor FLV starts nothing, even though any pending stop
                // has already been carried out.
                if (isRtmp(url)) {
                    mTxPlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                } else if (isFlv(url)) {
                    mTxPlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                }
            }
        }
    }

    /**
     * Set Tencent video view.
     * @param txCloudVideoView Tencent video view
     */
    public void setLiveView(TXCloudVideoView txCloudVideoView) {
        if (mTxPlayer != null) {
            mTxPlayer.setPlayerView(txCloudVideoView);
        }
    }

    /**
     * Stop live.
     */
    public void liveStop() {
        if (mTxPlayer != null) {
            synchronized (mPlayLock) {
                mStopPending = true;
            }
            // The stop runs on a new thread and checks the flag again under the lock. If a
            // liveStart has already done the stop, this thread finds nothing to do and leaves the
            // new stream running.
            new Thread(() -> {
                synchronized (mPlayLock) {
                    if (mTxPlayer != null && mStopPending) {
                        stopPlay();
                    }
                }
            }).start();
        }
    }

    /**
     * Callers must hold mPlayLock. Clearing the flag here tells a queued stop thread that the stop
     * is already done.
     */
    private void stopPlay() {
        LogUtils.d("MediaHelper", "liveStop");
        mStopPending = false;
        mTxPlayer.setPlayListener(null);
        mTxPlayer.stopPlay(false);
    }

    /**
     * Is RTMP stream?
     * @param url link
     * @return true if link is stream
     */
    public boolean isRtmp(final String url) {
        if (url.startsWith("rtmp://")) {
            return true;
        }
        return false;
    }

    /**
     * Is FLV stream?
     * @param url link
     * @return true if link is stream
     */
    public boolean isFlv(final String url) {
        // The .flv test matches anywhere in the URL, so a query part containing ".flv" also
        // counts.
        return (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
    }
}
