/*
 * Drives two players shared through one instance. An ExoPlayer, supplied by the caller, loops
 * progressive videos read through a disk cache. A TXLivePlayer, muted on creation, plays RTMP or
 * FLV live streams. videoStart needs setVideoPlayer to have been called first, and liveStart needs
 * getLivePlayer or setLivePlayer. liveStop runs the stop on a new thread, and a flag guarded by
 * this object's lock keeps that late stop from cancelling a stream started after it.
 */
package com.daltador.alive.help_classes;

import android.net.Uri;
import android.text.TextUtils;

import com.daltador.alive.common.log.LogUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class MomentMediaHelper {

    private static MomentMediaHelper INSTANCE;

    MediaSource mediaSource;
    private ExoPlayer player;
    private DefaultTrackSelector trackSelector;

    private MediaSource source;
    private CacheDataSourceFactory cacheDataSourceFactory;
    private TXLivePlayer mTxPlayer;
    /**
     * True from liveStop until stopPlay runs. It is read and written only under the lock on this
     * object.
     */
    private boolean mStopPending;

    /**
     * Lazily created without locking, so it expects calls from one thread.
     */
    public static MomentMediaHelper getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new MomentMediaHelper();
        }
        return INSTANCE;
    }


    public  ExoPlayer getPlayer() {
        return player;
    }

    private void initPlayer() {
        if (player == null) {
            new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).setTrackSelector(getTrackSelector()).build().setPlayWhenReady(true);
        }
    }

    /**
     * Builds the selector once. Its parameters disable the renderer at index 1.
     */
    private void initTrack() {
        if (trackSelector == null) {
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(ContextHelper.getApplicationContext());
            builder.setRendererDisabled(1, true);

            DefaultTrackSelector selector = new DefaultTrackSelector(ContextHelper.getApplicationContext());
            selector.setParameters(builder.build());

            trackSelector = selector;
        }
    }

    /**
     * Created once on first call, muted and with render mode 0. Later calls return the same
     * player, or whatever setLivePlayer stored.
     */
    public TXLivePlayer getLivePlayer(){
        if (mTxPlayer == null) {
            mTxPlayer = new TXLivePlayer(ContextHelper.getApplicationContext());
            mTxPlayer.setRenderMode(0);
            mTxPlayer.setMute(true);
        }
        return mTxPlayer;
    }

    public void setTrackSelector(DefaultTrackSelector trackSelector){
        this.trackSelector = trackSelector;
    }

    public DefaultTrackSelector getTrackSelector(){
        return this.trackSelector;
    }

    /**
     * Built once and reused by every videoStart. SimpleCache allows only one instance per folder.
     * Files are evicted least-recently-used once the cache passes 300 × 1024 × 1024 = 314,572,800
     * bytes.
     */
    public CacheDataSourceFactory getFactory(){
        if (cacheDataSourceFactory == null){
            ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(ContextHelper.getApplicationContext());
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(ContextHelper.getApplicationContext()).build();
            DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(Util.getUserAgent(ContextHelper.getApplicationContext(), "helloPal"), bandwidthMeter);
            SimpleCache simpleCache = new SimpleCache(new File(PathHelper.getVideosPath()), new LeastRecentlyUsedCacheEvictor(300 *1024 * 1024), exoDatabaseProvider);
            cacheDataSourceFactory = new CacheDataSourceFactory(simpleCache, factory);
        }
       return cacheDataSourceFactory;
    }
    public void setVideoPlayer(ExoPlayer player){
        this.player = player;
    }

    public void setLivePlayer(TXLivePlayer livePlayer){
        this.mTxPlayer = livePlayer;
    }


    public void videoStart(String url){
        LogUtils.d("videoTest", "start:" + url);
        try{
            // Without a player from setVideoPlayer, or with an empty URL, nothing is prepared.
            if (player == null || TextUtils.isEmpty(url)) {
                return;
            }
            source = new ProgressiveMediaSource.Factory(getFactory()).createMediaSource(Uri.parse(url));
            // The looping source replays the clip without end.
            mediaSource = new LoopingMediaSource(source);
            // Preparing resets the position to the start and keeps the player state.
            player.prepare(mediaSource, true, false);
        }catch (Exception e){
            LogWriter.e(e);
        }

    }

    public void liveStart(String url){
        // Returns before taking the lock when there is no live player or the URL is empty.
        if (mTxPlayer == null || TextUtils.isEmpty(url)) return;
        LogUtils.d("MediaHelper", "liveStart:" + url);
        synchronized (this) {
            // A stop whose thread has not run yet is done now, so it cannot stop this start later.
            if (mStopPending) {
                stopPlay();
            }
            // A URL matching neither check starts nothing, though any pending stop has already
            // run.
            if (isRtmp(url)){
                mTxPlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
            }else if (isFlv(url)){
                mTxPlayer.startLivePlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            }
        }
    }

    /**
     * Ignored until a live player exists, so getLivePlayer or setLivePlayer must come first.
     */
    public void setLiveView(TXCloudVideoView view){
        if (mTxPlayer != null) {
            mTxPlayer.setPlayerView(view);
        }
    }

    public void liveStop(){
        if (mTxPlayer != null) {
          // Stopping runs off the calling thread, unless liveStart comes first and stops at once.
          // The field is checked again because it may change before the thread runs.
          synchronized (this) {
              mStopPending = true;
          }
          new Thread(() -> {
              synchronized (this) {
                  // The player is checked again here because setLivePlayer can replace it or null
                  // it before the thread runs.
                  if (mTxPlayer != null && mStopPending) {
                      stopPlay();
                  }
              }
          }).start();
        }
    }

    // The listener is cleared first so no callbacks arrive after the stop.
    private void stopPlay() {
        LogUtils.d("MediaHelper", "liveStop");
        // Clearing the flag here means a stop thread that gets the lock after liveStart finds
        // nothing to do.
        mStopPending = false;
        mTxPlayer.setPlayListener(null);
        mTxPlayer.stopPlay(true);
    }

    public boolean isRtmp(String url)
    {
        if (url.startsWith("rtmp://")){
            return true;
        }
        return false;
    }
    /*
        * 判断是否为 flv 格式的直播流
        * 条件：以 "http://" 或 "https://" 开头，并包含 ".flv"。
     */
    public boolean isFlv(String url)
    {
        if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")){
            return true;
        }
        return false;
    }

    public void videoStop(){
        LogUtils.d("videoTest", "stop");
        try {
            if (player != null) {
                // Passing true also resets the player, so a later videoStart prepares from
                // scratch.
                player.stop(true);
            }
            if (mediaSource != null) {
                mediaSource = null;
            }
            if (source != null) {
                source = null;
            }
        }catch (Exception e){
            LogWriter.e(e);
        }
    }

}
