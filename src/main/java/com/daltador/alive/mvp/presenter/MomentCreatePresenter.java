/*
 * Builds and posts a new moment with text, address, uploaded images, one video, one audio clip and
 * an optional topic to the moment add endpoint. Images go through ControllerAliyunFiles:
 * chooseSuccess records a tag-to-local-path entry, uploadSuccess maps that local path to the
 * uploaded object name, and createMoment looks each image's url up in that second map. Audio
 * arrives as a PostAudioMessageEvent over EventBus and is uploaded with AliOssUtils, while video
 * details come from the video listener. The isCan checks pass until getSelf has stored a self
 * response, so getSelf should finish before they are relied on. subscribe registers for EventBus,
 * and unsubscribe unregisters and clears all tracked requests.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.VideoDetailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.MomentTopicModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.ImageAddInfo;
import com.daltador.alive.entities.event.ChatMomentActionEvent;
import com.daltador.alive.entities.event.MomentTranslateAddEvent;
import com.daltador.alive.entities.event.PostAudioMessageEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.MomentCreateContract;
import com.daltador.alive.utils.AliOssUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MomentCreatePresenter implements MomentCreateContract.Presenter {
    private MomentCreateContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private ControllerAliyunFiles mFileController;
    /**
     * Maps a local file path to its uploaded object name; filled by uploadSuccess and read by
     * createMoment, so an image whose upload has not finished has no entry and is left out of
     * image_list.
     */
    private Map<String, String> mUrlMap = new HashMap<>();
    /**
     * Maps an upload tag to a local file path, so the upload callbacks, which carry only the tag,
     * can name the image the way the view knows it.
     */
    private Map<String, String> mPathMap = new HashMap<>();
    /**
     * Last successful self response; it stays null until getSelf succeeds, and while it is null
     * every isCan check returns true.
     */
    private UserSelfModule mSelfModule;
    /**
     * Set by a successful audio upload and cleared by delAudio; when non-null with a non-empty
     * url, createMoment sends the audio fields.
     */
    private AudioDetailInfo mAudioInfo;
    /**
     * Set by the video listener and cleared by delVideo; when non-null with a non-empty url,
     * createMoment sends the video fields and applies the video check.
     */
    private VideoDetailInfo mVideoInfo;

    public MomentCreatePresenter(MomentCreateContract.View mView, ControllerAliyunFiles.Config config, IHPAccount account) {
        this.mView = mView;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        // The first listener handles chosen or captured images keyed by tag, and the second
        // handles the video flow; both report back to the view.
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File file, String tag) {
                // The path is recorded before the view is notified, so later progress, success and
                // error callbacks for this tag can be resolved.
                mPathMap.put(tag, file.getPath());
                mView.chooseImageResult(file.getPath());
                mView.onUploadStart();
            }

            @Override
            public void uploadSuccess(String objectName, String tag, String path) {
                // A tag with no recorded path is ignored, so no object name is stored and the view
                // gets no end notice for it.
                String pathS = mPathMap.get(tag);
                if (pathS != null) {
                    mUrlMap.put(pathS, objectName);
                    mView.onUploadEnd(pathS);
                }
                LogUtils.d("Thread","success:" + Thread.currentThread().getName());
            }

            @Override
            public void uploadProgress(String tag, float progress) {
                LogUtils.d("Thread","progress:" + Thread.currentThread().getName());
                String pathS = mPathMap.get(tag);
                if (pathS != null) {
                    mView.onUploadProgress(pathS, progress);
                }
            }

            @Override
            public void uploadError(String path) {
                // The received value is looked up in the tag map, and the view is told of the
                // error only when a path is found.
                String pathS = mPathMap.get(path);
                if (pathS != null) {
                    mView.onUploadError(pathS);
                }

            }
        }, new ControllerAliyunFiles.IChooseVideoUploadListener() {
            @Override
            public void uploadSuccess(VideoDetailInfo video) {
                // Only this detailed success callback stores the video; the other upload callbacks
                // leave the presenter's state untouched.
                mVideoInfo = video;
                mView.chooseVideoResult(video);
            }

            @Override
            public void uploadSuccess(String url, String image, String realUrl) {

            }

            @Override
            public void uploadError(String url) {

            }

            @Override
            public void uploadProgress(String url, float progress) {

            }

            @Override
            public void chooseError(int type) {
                mView.chooseError(type);
            }

            @Override
            public void showProgress() {
                mView.showProgress(true);
            }

            @Override
            public void hideProgress() {
                mView.showProgress(false);
            }


        });
        // Registration comes last, after every field is set, so the view can call back into the
        // presenter at once.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration lets the three @Subscribe handlers below receive events; unsubscribe
        // balances it.
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear disposes every tracked request but leaves the container usable for later requests.
        mCompositeDisposable.clear();
    }

    @Override
    public void chooseImage(int limit) {
        // limit is passed straight to the chooser as the number of images the picker may return.
        mFileController.getChooseHelper().startChooseImageMatisseMultiple(limit);
    }

    @Override
    public void takePhoto() {
        mFileController.getChooseHelper().startTakePhoto();
    }

    @Override
    public void takeVideo() {
        mFileController.getChooseHelper().startTakePhotoVideo(1);
    }

    @Override
    public void chooseVideo() {
        mFileController.getChooseHelper().startSelectVideo();
    }

    @Override
    public void delAudio() {
        // Only the reference is dropped; createMoment then leaves out the audio fields.
        mAudioInfo = null;
    }

    @Override
    public void delVideo() {
        mVideoInfo = null;
    }


    @Override
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unsubscribe cancels a pending request once the screen is
                        // destroyed.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mSelfModule = userSelfModule;
                            // The role's moment_video value is stored as the threshold isCanVideo
                            // reads; without a role, the stored threshold is left as it was.
                            if (userSelfModule.getSelf().getUser_role() != null) {
                                ShareSettingHelper.getInstance().setMomentVideo(userSelfModule.getSelf().getUser_role().getRole().getMoment_video());
                            }
                            mView.bindSelf(userSelfModule);
                        }
                    }

                    // Failures are dropped, and mSelfModule keeps its previous value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTopic() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.MomentApi.class)
                .topicList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentTopicModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MomentTopicModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindTopic(module.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets picker and camera results reach the chooser, which then fires the
        // listeners set in the constructor.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMomentActionReceive(ChatMomentActionEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == 1) {//发表情包
            mView.addSmileMessage(event.getSmile());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateReceive(MomentTranslateAddEvent event) {
        // Null or empty text is skipped, so no blank translation is added.
        if (!TextUtils.isEmpty(event.getText())) {
            mView.addTranslate(event.getText());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioReceive(PostAudioMessageEvent event) {
        // If the file does not exist, the handler ends without showing progress or a message.
        File file = new File(event.getPath());
        if (file.exists()) {
           // The upload runs on an io thread, and its disposable is tracked so that destroying the
           // screen stops it; only one item is ever emitted.
           mCompositeDisposable.add(Flowable.create((FlowableEmitter<AudioDetailInfo> emitter) -> {
                // postAliyun returns the uploaded url, and an empty result is treated as a failure
                // in the subscriber below.
                String url = AliOssUtils.postAliyun(file);
                AudioDetailInfo audio = new AudioDetailInfo();
                audio.setDuring(event.getDuring());
                audio.setUrl(url);
                emitter.onNext(audio);
                emitter.onComplete();
           },BackpressureStrategy.DROP)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .doOnSubscribe(subscription -> {
                       // The logged thread names record where the subscribe and finally callbacks
                       // run.
                       LogUtils.d("threadname", "threadonSubscribe:" + Thread.currentThread().getName());
                       // Progress is shown when the subscription starts; doFinally hides it after
                       // success, error or disposal alike.
                       mView.showProgress(true);
                   })
                   .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
                        LogUtils.d("threadname", "threadFinally:" + Thread.currentThread().getName());
                        mView.showProgress(false);
                    })
                   .subscribe(audio -> {
                       // An empty url calls AliOssUtils.rebuildOSS and shows the upload error, and
                       // any earlier mAudioInfo is kept.
                       if (!TextUtils.isEmpty(audio.getUrl())) {
                           mAudioInfo = audio;
                           mView.chooseAudioResult(audio);
                       }else {
                           AliOssUtils.rebuildOSS();
                           ContextHelper.showToast(R.string.upload_error, Toast.LENGTH_LONG);

                       }
                   },e -> {
                       // A thrown upload error shows the same toast but does not call rebuildOSS.
                       ContextHelper.showToast(R.string.upload_error, Toast.LENGTH_LONG);
                       LogWriter.e(e);
                   })
           );

        }
    }


    @Override
    public void createMoment(List<ImageAddInfo> images, String title, String address, int topicId) {
        // The steps run in order: an image still uploading aborts, uploaded object names are
        // collected, an empty post is refused, video is checked, and then the request is sent.
        JSONArray array = new JSONArray();

        for (ImageAddInfo item : images) {
            // Status 1 aborts the whole post with a toast; images whose url has no stored object
            // name are skipped silently, so an ImageAddInfo url must be the local path given to
            // chooseImageResult.
            if (item.getStatus() == 1) {
                ContextHelper.showToast(R.string.still_have_picture_upload, Toast.LENGTH_LONG);
                return;
            }
            if (!TextUtils.isEmpty(mUrlMap.get(item.getUrl()))) {
                array.put(mUrlMap.get(item.getUrl()));
            }
        }
        // A post needs at least one of text, an uploaded image, audio or video. For example, an
        // empty title, two images without object names and no media give an empty array, so the
        // post is refused.
        if (TextUtils.isEmpty(title) && array.length() == 0 && mAudioInfo == null && mVideoInfo == null) {
            ContextHelper.showToast(R.string.lack_of_information, Toast.LENGTH_LONG);
            return;
        }
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("image_list", array)
                .put("text", title)
                .put("address", address)
                .put("uid", mAccount.getProfile().getUserID());
        // A failed video check returns before any request is sent; a video whose url is empty is
        // neither checked nor sent.
        if (mVideoInfo != null && !TextUtils.isEmpty(mVideoInfo.getVideo_url())) {
            if (!isCanVideo()) {
                mView.onVideoTruestLack();
                return;
            }
            builder = builder.put("video_url", mVideoInfo.getVideo_url())
                    .put("video_image", mVideoInfo.getVideo_image())
                    .put("video_width", mVideoInfo.getVideo_width())
                    .put("video_height", mVideoInfo.getVideo_height())
                    .put("video_size", mVideoInfo.getVideo_size())
                    .put("video_duration", mVideoInfo.getVideo_during());
        }
        if (mAudioInfo != null && !TextUtils.isEmpty(mAudioInfo.getUrl())) {
            builder = builder.put("audio_url", mAudioInfo.getUrl())
                    .put("audio_duration", DateTimeHelper.getSecondsByMilliseconds(mAudioInfo.getDuring()))
                    .put("audio_size", mAudioInfo.getSize());

        }
        // A topicId of 0 leaves topic_id out of the body.
        if (topicId != 0) {
            builder = builder.put("topic_id", topicId);
        }
        if (!isCanText()) {
            mView.onTextTrustLack();
        }
        RequestBody body = builder.build();
        // Full-screen progress is shown on subscribe and hidden in doFinally, which runs after
        // success, error or disposal.
        RetrofitNetwork.retrofitAPI
                .create(API.MomentApi.class)
                .add(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.showFullProgress(true))
                .doFinally(() -> mView.showFullProgress(false))
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // Video posts get a different success message, and both kinds then
                            // call onCreateSuccess; a response that fails isSuccess gets neither.
                            if (mVideoInfo != null &&!TextUtils.isEmpty(mVideoInfo.getVideo_url())){
                                ContextHelper.showToast(R.string.post_video_moment_need_staff, Toast.LENGTH_LONG);

                            }else {
                                ContextHelper.showToast(R.string.redeem_success, Toast.LENGTH_LONG);

                            }

                            mView.onCreateSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ContextHelper.showToast(R.string.upload_error, Toast.LENGTH_LONG);
                        LogWriter.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public boolean isCanAudio() {
        // Returns true unless a self response with a binding is loaded and its score is below the
        // audio threshold. For example, score 40 with threshold 50 gives false, and score 50 gives
        // true.
        boolean isCan = true;
        if (mSelfModule != null){
            if (mSelfModule.getSelf().getBinding() !=null ){
                if (mSelfModule.getSelf().getBinding().getScore()<ShareSettingHelper.getInstance().getMomentAudio()){
                    isCan = false;
                }
            }
        }
        return  isCan;
    }

    @Override
    public boolean isCanVideo() {
        // Applies the same rule as isCanAudio, using the moment video threshold that getSelf
        // stores.
        boolean isCan = true;
        if (mSelfModule != null){
            if (mSelfModule.getSelf().getBinding() !=null ){
                if (mSelfModule.getSelf().getBinding().getScore()<ShareSettingHelper.getInstance().getMomentVideo()){
                    isCan = false;
                }
            }
        }
        return  isCan;    }

    @Override
    public boolean isCanText() {
        // Applies the same rule, using ShareSettingHelper's moment text threshold.
        boolean isCan = true;
        if (mSelfModule != null){
            if (mSelfModule.getSelf().getBinding() !=null ){
                if (mSelfModule.getSelf().getBinding().getScore()<ShareSettingHelper.getInstance().getMomentText()){
                    isCan = false;
                }
            }
        }
        return  isCan;    }





    @Override
    public AudioDetailInfo getAudioDetail() {
        return mAudioInfo;
    }

    @Override
    public VideoDetailInfo getVideoDetail() {
        return mVideoInfo;
    }
}
