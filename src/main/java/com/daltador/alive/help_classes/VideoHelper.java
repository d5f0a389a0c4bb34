/*
 * Process-wide ExoPlayer wrapper that plays a list of videos one at a time. The required order is
 * initPlayer, then initVideoSource to build a concatenated source from the list, then play to
 * prepare it and seek to the start index. After that, changeState starts or pauses playback, next,
 * pre and seekVideo move between items, stop unprepares the player and destroy releases it.
 * Registered listeners receive every player state change along with the current item index.
 */
package com.daltador.alive.help_classes;

import android.net.Uri;

import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */
public class VideoHelper {
    /**
     * Created lazily by the first getInstance call and then kept in a static field.
     */
    private static VideoHelper INSTANCE;

    public static VideoHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoHelper();
        }
        return INSTANCE;
    }

    /**
     * Set by play and cleared by stop and destroy. play prepares only while it is false, and
     * isPlay reports false until it is set.
     */
    private boolean isInit;
    private List<VideoListModule.ListBean> videoList;

    private SimpleExoPlayer player;
    private DefaultDataSourceFactory sourceFactory;
    private ConcatenatingMediaSource listSource;
    /**
     * Start index passed to initVideoSource; unlike getWindowIndex, it does not follow next or
     * pre.
     */
    private int currentIndex;

    /**
     * Created only in initPlayer, so addListener needs initPlayer first. An initPlayer call after
     * destroy replaces the list with an empty one.
     */
    private List<IPlayStateListener> listeners;

    /**
     * 初始化视频播发器
     */
    public void initPlayer() {
        // Repeated calls are no-ops while a player exists.
        if (null == player) {
            listeners = new ArrayList<>();
            player = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
            // The second argument is the user agent sent with HTTP requests.
            sourceFactory = new DefaultDataSourceFactory(ContextHelper.getApplicationContext(), "hellopal/user/video");
            // Repeat-one loops the current video, so moving on takes next, pre or a seek. Playback
            // also starts paused, so play only prepares and changeState starts it.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setPlayWhenReady(false);
            player.addListener(new Player.EventListener() {
                @Override
                public void onLoadingChanged(boolean isLoading) {
                    Player.EventListener.super.onLoadingChanged(isLoading);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
                    LogUtils.d("VideoPlay", "playState:" + playWhenReady + "," + playbackState);
                    if (!listeners.isEmpty()) {
                        for (IPlayStateListener listener : listeners) {
                            if (null != listener) {
                                listener.onVideoReady(player.getCurrentWindowIndex(), playWhenReady, playbackState);
                            }
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    LogUtils.d("VideoPlay", "playError:" + error.getMessage());
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    LogUtils.d("VideoPlay", "playReason:" + reason);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    LogUtils.d("VideoPlay", "TimeReason:" + reason);
                }
            });
        }
    }

    /**
     * 初始化播放视频列表
     *
     * @param list  视频列表
     * @param index 开始播发下标
     */
    public void initVideoSource(List<VideoListModule.ListBean> list, int index) {
        this.videoList = list;
        this.currentIndex = index;
        listSource = new ConcatenatingMediaSource();
        ProgressiveMediaSource mediaSource;
        for (int i = 0; i < videoList.size(); i++) {
            VideoListModule.ListBean videoEntity = videoList.get(i);
            if (null != videoEntity) {
                mediaSource = new ProgressiveMediaSource.Factory(sourceFactory).createMediaSource(Uri.parse(videoEntity.getVideo_url()));
                listSource.addMediaSource(mediaSource);
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getWindowIndex() {
        // Live index of the current item in the player, or -1 when there is no player.
        return null != player ? player.getCurrentWindowIndex() : -1;
    }

    public List<VideoListModule.ListBean> getVideoList() {
        return videoList;
    }

    /**
     * 下一个
     */
    public void next() {
        // No-op when there is no player or no following item.
        if (null != player && player.hasNext()) {
            player.next();
        }
    }

    /**
     * 上一个
     */
    public void pre() {
        if (null != player && player.hasPrevious()) {
            player.previous();
        }
    }

    /**
     * 播放
     */
    public void play() {
        // isInit makes the first call prepare the source and seek to the start index; later calls
        // do nothing until stop or destroy clears isInit.
        if (null != player && null != listSource && !isInit) {
            isInit = true;
            player.prepare(listSource);
            player.seekToDefaultPosition(currentIndex);
        }
    }

    public boolean isPlay() {
        return null != player && isInit ? player.getPlayWhenReady() : false;
    }

    /**
     * 修改播发状态
     */
    public boolean changeState() {
        // Toggles play-when-ready and returns the new value; it also returns false when there is
        // no player or the call throws.
        try {
            if (null != player) {
                boolean isPlay = !player.getPlayWhenReady();
                player.setPlayWhenReady(isPlay);
                return isPlay;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return false;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * 跳到指定视频
     *
     * @param index
     */
    public void seekVideo(int index) {
        // Needs a player; the index counts items in the source, not entries in the list.
        player.seekToDefaultPosition(index);
    }

    /**
     * 改变当前状态
     */
    public void changeState(boolean isPlay) {
        try {
            if (null != player) {
                player.setPlayWhenReady(isPlay);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Removes the item from the source only; videoList keeps the entry, so indexes into the two
     * diverge after a removal.
     */
    public void remove(int index) {
        if (null != listSource) {
            listSource.removeMediaSource(index);
        }
    }

    /**
     * 停止播发，需要重新设置
     */
    public void stop() {
        try {
            if (null != player) {
                // stop(true) also drops the prepared media and resets the position, so clearing
                // isInit lets the next play prepare and seek again.
                player.stop(true);
                isInit = false;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public void addListener(IPlayStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IPlayStateListener listener) {
        // A page can be destroyed before initPlayer has made the list, e.g. one restored with the
        // gallery and dropped at once.
        if (null != listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * 播发器销毁
     */
    public void destroy() {
        // Listeners and videoList survive. play then does nothing until initPlayer and
        // initVideoSource run again, because player and listSource are null.
        try {
            isInit = false;
            if (null != player) {
                player.release();
                player = null;
            }
            if (null != listSource) {
                listSource = null;
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public interface IPlayStateListener {
        void onVideoReady(int index, boolean isPlay, int playState);
    }
}
