/*
 * Plays a recorded local video in a looping ExoPlayer and prepares it for upload. getCover copies
 * the file into the account's user-media folder on an IO thread. It reads the file's size, display
 * dimensions and duration, plus one frame saved as a JPEG thumbnail, into a VideoDetailInfo kept
 * in mInfo. It then shows the cover on the view or reports an error. upload depends on that mInfo:
 * it sends the thumbnail and video files through AliOssUtils, swaps in the returned values and
 * posts the metadata to one of two endpoints chosen by mIsBeauty. The player follows pause and
 * resume, and on ON_DESTROY it is released and pending background work is disposed.
 */
package com.daltador.alive.mvp.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.MediaStorageHelper;
import com.daltador.alive.mvp.contract.VideoRecordPreviewContract;
import com.daltador.alive.utils.AliOssUtils;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.RequestBody;

import org.apache.commons.io.FileUtils;

public class VideoRecordPreviewPresenter implements VideoRecordPreviewContract.Presenter {

    /**
     * Suffix for the copy of the video written into the user-media folder.
     */
    private static final String VideoExtension = ".mp4";
    /**
     * Suffix for the thumbnail written beside the video copy.
     */
    private static final String ThumbExtension = ".jpg";
    private VideoRecordPreviewContract.View mView;
    private IHPAccount mAccount;
    /**
     * Created lazily in playVideo and set back to null in unsubscribe; changeUrl uses it without a
     * null check, so playVideo must have run first.
     */
    private ExoPlayer mPlayer;
    private String mVideoFilePath;
    private DefaultDataSourceFactory mSourceFactory;
    private boolean mIsBeauty;

    /**
     * Set only by getCover's success callback; upload does nothing while it is null.
     */
    private VideoDetailInfo mInfo;
    private CompositeDisposable mCompositeDisposable;

    /**
     * url is a local file path; beauty decides whether upload posts to videoAdd or
     * certificationVideoAdd.
     */
    public VideoRecordPreviewPresenter(VideoRecordPreviewContract.View view, IHPAccount account, String url, boolean beauty) {
        mView = view;
        mAccount = account;
        mVideoFilePath = url;
        mIsBeauty = beauty;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * 播放视频
     */
    @Override
    public void playVideo() {
        // The player is reused across calls, so a second playVideo only replaces the media source.
        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(ContextHelper.getApplicationContext()).build();
        }

        if (mSourceFactory == null) {
            // The second argument is the user-agent string the factory attaches to requests; the
            // factory is also kept for changeUrl.
            mSourceFactory = new DefaultDataSourceFactory(ContextHelper.getApplicationContext(), "video/record");
        }

        // An empty path or a missing file leaves the player created but unprepared, and the view
        // is not given a player.
        if (!TextUtils.isEmpty(mVideoFilePath)) {
            File mFile = new File(mVideoFilePath);
            if (mFile.exists()) {
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(mSourceFactory)
                        .createMediaSource(Uri.fromFile(mFile));

                // Wrapping the source makes it repeat indefinitely, so the preview restarts at the
                // end instead of stopping.
                LoopingMediaSource mLoopSource = new LoopingMediaSource(videoSource);

                // resetPosition true starts from the beginning, and resetState false keeps other
                // player state from the previous source.
                mPlayer.prepare(mLoopSource, true, false);
                mPlayer.setPlayWhenReady(true);
                // The view is bound only after preparation, so it always receives a player that
                // has a source.
                mView.bindPlayer(mPlayer);
            }
        }
    }

    /**
     * 暂停播放
     */
    @Override
    public void stopVideo() {
        // Pauses while keeping the position, so setting playWhenReady to true again continues from
        // the same point.
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        LogUtils.d("HPVideoRecord2","resume");
        // On ON_RESUME playback restarts even if stopVideo had paused it before the screen went to
        // the background.
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        LogUtils.d("HPVideoRecord2","pause");
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Stopping and then releasing frees the decoder; clearing the reference makes isPlaying
        // return false and lets a later playVideo build a fresh player.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mSourceFactory != null) {
            mSourceFactory = null;
        }

        // Disposes getCover and upload chains still running, so their callbacks do not reach a
        // destroyed view.
        mCompositeDisposable.clear();
    }

    /**
     * 获取封面
     */
    @Override
    public void getCover() {
        if (!TextUtils.isEmpty(mVideoFilePath)) {
            File mFile = new File(mVideoFilePath);
            if (mFile.exists()) {
                // The file work runs on the IO scheduler, the first subscribeOn in the chain,
                // while results are observed on the main thread.
                Disposable subscribe = Flowable.just(mFile)
                        .subscribeOn(Schedulers.io())
                        .map(file -> {
                            VideoDetailInfo result = null;
                            Bitmap bitmap = null;
                            try {
                                LogUtils.d("threadname","threadmap:"+Thread.currentThread().getName());
                                // Both output files go into the account's user-media folder, with
                                // names generated from the account ID by MediaStorageHelper.
                                File videoDir = mAccount.getEnvironment().getPathProvider().getUserMedia();
                                File videoFile = new File(videoDir, MediaStorageHelper.INSTANCE.generateUserMediaName(mAccount.getEnvironment().getAccountID(), 4)+VideoExtension);
                                File thumbFile = new File(videoDir, MediaStorageHelper.INSTANCE.generateUserMediaName(mAccount.getEnvironment().getAccountID(), 1)+ThumbExtension);
                                // All metadata below is read from this copy, and its path is what
                                // upload later sends, so the original path is no longer used.
                                FileUtils.copyFile(mFile,videoFile);
                                result = new VideoDetailInfo();
                                // The byte length is narrowed to int before it is stored.
                                result.setVideo_size((int)videoFile.length());
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(videoFile.getPath());
                                String vHeight =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                String vWeigth =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                String vRotation =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                                LogUtils.d("VideoInfo","width:"+vWeigth+"height:"+vHeight+"orientation:"+vRotation);
                                // Width and height are set only when all three values are present;
                                // otherwise they keep whatever VideoDetailInfo starts with.
                                if(!TextUtils.isEmpty(vWeigth) && !TextUtils.isEmpty(vHeight) && !TextUtils.isEmpty(vRotation)){
                                    // For a clip stored 1920 wide and 1080 high with rotation 90,
                                    // width becomes 1080 and height 1920, matching how it is shown
                                    // upright.
                                    if("90".equals(vRotation) || "270".equals(vRotation)){
                                        result.setVideo_width(Integer.parseInt(vHeight));
                                        result.setVideo_height(Integer.parseInt(vWeigth));
                                    }else{
                                        result.setVideo_width(Integer.parseInt(vWeigth));
                                        result.setVideo_height(Integer.parseInt(vHeight));
                                    }
                                }
                                // The retriever reports duration in milliseconds, and the code
                                // stores it as it is.
                                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                if(!TextUtils.isEmpty(time)){
                                    result.setVideo_during(Integer.parseInt(time));
                                }
                                // The no-argument form lets the retriever pick the frame; a null
                                // result means no thumbnail is written and the image path stays
                                // unset.
                                bitmap  = retriever.getFrameAtTime();
                                if(bitmap !=null){
                                    // The frame is written as a JPEG at quality 95 into thumbFile
                                    // before its path is recorded.
                                    ImageHelper.compressJPG(thumbFile,bitmap,95);
                                    bitmap.recycle();
                                    result.setVideo_image(thumbFile.getPath());
                                }
                                result.setVideo_url(videoFile.getPath());
                                retriever.release();
                            }catch (Exception e){
                                // The exception does not reach the error callback; a fresh
                                // VideoDetailInfo goes downstream instead and is judged by its
                                // duration like any other result.
                                result= new VideoDetailInfo();
                            }finally {
                                if(bitmap!=null){
                                    bitmap.recycle();
                                }
                            }
                            return result;
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(subscription -> {
                            LogUtils.d("threadname","threadonSubscribe:"+Thread.currentThread().getName());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            LogUtils.d("threadname","threadFinally:"+Thread.currentThread().getName());
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            LogUtils.d("threadname","threadsubscribe:"+Thread.currentThread().getName());
                            // The result is kept even when it is rejected below, so a later upload
                            // call sends whatever it holds.
                            mInfo = res;
                            // A positive duration is taken as proof that the copy is a readable
                            // video; anything else makes the view show error code 1.
                            if(mInfo.getVideo_during()>0){
                                mView.bindCover(mInfo.getVideo_image());
                            }else{
                                mView.error(1);
                            }
                        }, throwable -> {
                            LogUtils.d("threadname","threaderror:"+Thread.currentThread().getName());
                            LogWriter.e(throwable);
                        });
                // Tracked so unsubscribe can cancel the copy and metadata work if the screen
                // closes first.
                mCompositeDisposable.add(subscribe);

            }
        }
    }

    /**
     * 上传
     */
    @Override
    public void upload() {
        // Calling this before getCover has delivered a result does nothing.
        if(mInfo!=null){
            // The file uploads block, so they run on a new thread, and the server request is built
            // on the main thread after observeOn.
            Disposable subscribe = Flowable.just(mInfo)
                    .subscribeOn(Schedulers.newThread())
                    .map(info -> {
                        // An empty thumbnail path skips that upload and goes into the request body
                        // unchanged.
                        if(!TextUtils.isEmpty(info.getVideo_image())){
                            info.setVideo_image(AliOssUtils.postAliyun(new File(info.getVideo_image())));
                        }
                        if(!TextUtils.isEmpty(info.getVideo_url())){
                            info.setVideo_url(AliOssUtils.postAliyun(new File(info.getVideo_url())));
                        }
                        return info;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> mView.showProgress())
                    .subscribe(res -> {
                        // The body merges the uploaded locations, the metadata read in getCover
                        // and the current user ID; video_duration carries the millisecond value
                        // from getVideo_during.
                        RequestBody body = new RequestBodyBuilder().put("video_url",res.getVideo_url())
                                .put("video_image", res.getVideo_image())
                                .put("video_width", res.getVideo_width())
                                .put("video_height", res.getVideo_height())
                                .put("video_size",res.getVideo_size())
                                .put("video_duration", res.getVideo_during())
                                .put("uid", mAccount.getProfile().getUserID())
                                .build();
                        // true sends the metadata to videoAdd; false sends it to
                        // certificationVideoAdd, with identical bodies and handling.
                        if(mIsBeauty){
                            RetrofitNetwork.retrofitAPI
                                    .create(API.UserApi.class)
                                    .videoAdd(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doFinally(()->mView.hideProgress())
                                    .subscribe(new Observer<EmptyModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(EmptyModule s) {
                                            // Only a success status reports uploadSuccess; any
                                            // other reply just ends with the progress hidden.
                                            if (HttpStatusHelp.isSuccess(s)) {
                                                mView.hideProgress();
                                                mView.uploadSuccess();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mView.hideProgress();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }else{
                            RetrofitNetwork.retrofitAPI
                            .create(API.UserApi.class)
                            .certificationVideoAdd(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(()->mView.hideProgress())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(EmptyModule s) {
                                    if (HttpStatusHelp.isSuccess(s)) {
                                        mView.hideProgress();
                                        mView.uploadSuccess();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mView.hideProgress();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }, throwable -> {
                        // Reached when an upload in the map step throws; progress is hidden and no
                        // server request is made.
                        mView.hideProgress();
                        LogWriter.e(throwable);
                    });
            // Only the file-upload stage is tracked here, so unsubscribe can stop it before the
            // request is built.
            mCompositeDisposable.add(subscribe);
        }
    }

    /**
     * 切换播放地址
     *
     * @param mVideoPath
     */
    @Override
    public void changeUrl(String mVideoPath) {
        // The path is updated before getCover runs, so the copy and thumbnail come from the new
        // file.
        mVideoFilePath = mVideoPath;
        // The cover work is asynchronous, so playback switches below before the new mInfo arrives.
        getCover();
        if (!TextUtils.isEmpty(mVideoFilePath)) {
            File mFile = new File(mVideoFilePath);
            if (mFile.exists()) {
                // Reuses mSourceFactory and mPlayer from playVideo; a missing or empty path keeps
                // the old source playing while getCover still runs.
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(mSourceFactory)
                        .createMediaSource(Uri.fromFile(mFile));

                LoopingMediaSource mLoopSource = new LoopingMediaSource(videoSource);
                mPlayer.prepare(mLoopSource, true, false);
                mPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        // false when no player exists, before playVideo or after unsubscribe.
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    @Override
    public ExoPlayer getPlayer() {
        // Returns null before playVideo and after unsubscribe.
        return mPlayer;
    }



}
