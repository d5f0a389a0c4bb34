/*
 * Wraps one V2TXLivePlayer for watching a stream. initPlayer or initMicPlayer replaces any
 * existing player and installs an observer that forwards first-frame, error and warning events to
 * the IPlayerListener; start or startMic then plays a URL. The last URL is kept in url so that, on
 * a playback error, the observer rebuilds the player and replays it through the same init and
 * start pair that set it up. Statistics callbacks switch the fill mode between Fit and Fill from
 * the video's shape. The listener must be set before playback, because the callbacks call it
 * without a null check.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.log.LogUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLiveDef.V2TXLiveFillMode;
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayManager {

    private V2TXLivePlayer mTxPlayer;
    private Context mContext;
    private TXCloudVideoView mTxVideoView;
    /**
     * Holds the display size in pixels when the context constructor is used; it stays 0 with the
     * no-argument constructor.
     */
    private int mWidth;
    private int mHeight;
    private IPlayerListener mListener;

    /**
     * Holds the last URL given to start, or to startMic when that attempted playback; restart and
     * mikeRestart replay it.
     */
    private String url;

    public LivePlayManager(Context mContext) {
        this.mContext = mContext;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics includes the system bars, so these are the full screen dimensions, not
        // the app window's.
        display.getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    /**
     * Leaves mContext null and the size at 0; initPlayer and initMicPlayer build the player from
     * mContext.
     */
    public LivePlayManager() {
    }

    public void setPlayerListener(IPlayerListener listener){
        this.mListener = listener;
    }

    /**
     * Releases any previous player first, which also fires the listener's onRelease, then builds a
     * new player in Fill mode. Returns this so that start can be chained.
     */
    public LivePlayManager initPlayer() {

        LogUtils.d("IMHelp", "initPlayer");
        // 创建 player 对象
        releaseTxPlayer();

        mTxPlayer = new V2TXLivePlayerImpl(mContext);
        mTxPlayer.setRenderFillMode(V2TXLiveFillMode.V2TXLiveFillModeFill);

        mTxPlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                //出错后重新启动播放
                restart();
                mListener.onError();
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                mListener.onWaring();
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogUtils.d("IMHelp", "firstPlay" + firstPlay);
                if (firstPlay) {
                    mListener.onSuccess();
                }
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);

                int mVideoWidth = statistics.width; //当前视频的分辨率，宽
                int mVideoHeight = statistics.height; //当前视频的分辨率，高

                // Landscape video, with width greater than height, uses Fit unless the room is a
                // video chat room. For example, 1280x720 outside a chat room gets Fit, while
                // 720x1280 or a square video gets Fill.
                if (mVideoWidth > mVideoHeight && !HPMicStatusHelper.getInstance().isVideoChatRoom()) { //如果是横屏直播 ,视频聊天房不允许横屏幕播放
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveFillMode.V2TXLiveFillModeFit);
                    }

                } else { //如果是竖屏直播
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveFillMode.V2TXLiveFillModeFill);

                    }
                }
            }
        });

        return this;
    }

    /**
     * Uses the same setup as initPlayer, but its error path calls mikeRestart, which replays
     * through startMic without the scheme check.
     */
    public LivePlayManager initMicPlayer() {

        LogUtils.d("IMHelp", "initMicPlayer");
        // 创建 player 对象
        releaseTxPlayer();

        mTxPlayer = new V2TXLivePlayerImpl(mContext);
        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);

        mTxPlayer.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                //出错后重新启动播放
                mikeRestart();
                mListener.onError();
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                mListener.onWaring();

            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogUtils.d("IMHelp", "firstPlay11111" + firstPlay);
                if (firstPlay) {
                    mListener.onSuccess();

                }

            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);

                int mVideoWidth = statistics.width; //当前视频的分辨率，宽
                int mVideoHeight = statistics.height; //当前视频的分辨率，高

                if (mVideoWidth > mVideoHeight && !HPMicStatusHelper.getInstance().isVideoChatRoom()) { //如果是横屏直播 ,视频聊天房不允许横屏幕播放
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit);
                    }
                } else { //如果是竖屏直播
                    if (mTxPlayer != null) {
                        mTxPlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
                    }
                }
            }
        });

        return this;
    }

    /**
     * Rebuilds the player and replays url; if url is empty, or is neither rtmp nor http(s) flv,
     * the new player stays idle.
     */
    private void restart() {
        initPlayer();
        start(url);
    }


    private void mikeRestart() {
        initMicPlayer();
        startMic(url);
    }

    public V2TXLivePlayer getPlayer() {
        return mTxPlayer;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void start(String url) {
        this.url = url;
        if (mTxPlayer != null && !TextUtils.isEmpty(url)) {
            if (isRtmp(url)) {

                mTxPlayer.startLivePlay(url);


            } else if (isFlv(url)) {

                mTxPlayer.startLivePlay(url);

            }
        }


    }


    public void setTxVideoView(TXCloudVideoView txVideoView) {
        this.mTxVideoView = txVideoView;
    }

    public TXCloudVideoView getTxVideoView() {
        return mTxVideoView;
    }

    public void stop() {
        // Clears the observer before stopping, so an error during stop does not trigger restart.
        // The player object is kept, unlike in releaseTxPlayer.
        if (mTxPlayer != null) {
            mTxPlayer.setObserver(null);
            mTxPlayer.stopPlay();
        }
    }

    /**
     * Unlike start, plays any non-empty URL with no scheme check and stores url only when playback
     * is attempted; the SDK return code is logged, not acted on.
     */
    public void startMic(String url) {
        LogUtils.d("IMHelp", "start Mic play url:" + url);
        if (mTxPlayer != null && !TextUtils.isEmpty(url)) {
            this.url = url;
            int mic_status = mTxPlayer.startLivePlay(url);
            LogUtils.d("IMHelp", "mic_status:" + mic_status);

        }
    }

    public void setMute(boolean isMute) {
        if (mTxPlayer != null) {
            if (isMute) {
                mTxPlayer.pauseAudio();
            } else {
                mTxPlayer.resumeAudio();
            }

        }
    }

    public void releaseTxPlayer() {
        LogUtils.d("IMHelp", "releaseTxPlayer");
        if (mTxPlayer != null) {
            mTxPlayer.stopPlay();
            mTxPlayer.setObserver(null);
            mTxPlayer = null;
        }
        // onRelease fires even when there was no player, such as on the first initPlayer.
        if(mListener != null){
            mListener.onRelease();
        }
    }

    public void onResume() {
        if (mTxPlayer != null) {
            // Resumes audio whatever setMute last set.
            mTxPlayer.resumeAudio();
            mTxPlayer.resumeVideo();
        }
    }

    public void onPause() {
        if (mTxPlayer != null) {
            mTxPlayer.pauseAudio();
            mTxPlayer.pauseVideo();
        }
    }

    public boolean isRtmp(String url) {
        boolean isRtmp = false;
        if (url.startsWith("rtmp://")) {
            isRtmp = true;
        }
        return isRtmp;
    }

    public boolean isFlv(String url) {
        boolean isFlv = false;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.contains(".flv")) {
                isFlv = true;
            }
        }
        return isFlv;
    }

    /**
     * onSuccess fires only on the first video frame, onError after the restart has begun, onWaring
     * on each warning, and onRelease whenever releaseTxPlayer runs.
     */
    public interface IPlayerListener{
        void onSuccess();

        void onError();

        void onWaring();

        void onRelease();
    }
}
