/*
 * Lets the streamer pick or shoot a cover image and uploads it through ControllerAliyunFiles. The
 * uploaded URL is sent to a content check and goes to the view only once the check passes. It also
 * calls the live check endpoint and the cover endpoint for the current account. mImageUrl links
 * the cover steps: it is cleared when a new image is chosen, set when the upload finishes, and
 * cleared again if the check rejects it. Between ON_CREATE and ON_DESTROY it listens on the
 * EventBus for beauty-dismiss and certification events and relays them to the view.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.BeautyDismissEvent;
import com.daltador.alive.entities.event.UpdateCertificationEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LivePushPreviewContract;
import com.daltador.alive.ui.view.live.LiveShareEnum;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class LivePushPreviewPresenter implements LivePushPreviewContract.Presenter {

    private LivePushPreviewContract.View mView;
    private ControllerAliyunFiles mFileController;
    private IHPAccount mAccount;
    /**
     * Set to the uploaded URL before the content check finishes, so a non-null value is not yet
     * proof of approval. It is reset to null on a new choice or a rejected check.
     */
    public String mImageUrl;
    private boolean isStart;

    public LivePushPreviewPresenter(LivePushPreviewContract.View view, ControllerAliyunFiles.Config config, IHPAccount account) {
        mAccount = account;
        mView = view;
        // The listener ties the file controller's choose and upload callbacks to the view and to
        // mImageUrl. uploadProgress and uploadError leave both untouched.
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File cropFile, String objectName) {
                // Shows the local cropped file at once and drops any earlier URL, so the URL of an
                // older picture is not kept for the new one.
                mView.chooseImage(cropFile.getPath());
                mImageUrl = null;
            }

            @Override
            public void uploadProgress(String objectName, float progress) {
            }

            @Override
            public void uploadSuccess(String objectName, String secondField, String realUrl) {
                // Stored before the check so onSuccess can report it, and cleared by onError if
                // the image is rejected.
                mImageUrl = realUrl;

                // The check takes an array of URLs. Here it holds just this one, is tagged
                // live_cover, and is attributed to the current user id.
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(mImageUrl);
                CheckContentHelper.checkImage(jsonArray,
                        mAccount.getProfile().getUserID(),
                        "live_cover",
                        new CheckContentHelper.ICheckImageListener() {
                            @Override
                            public void onError(String error) {
                                // A rejected cover is forgotten and the view is handed an empty
                                // path in place of the image.
                                mImageUrl = null;
                                mView.chooseImage("");
                            }

                            @Override
                            public void onSuccess() {
                                // Reports mImageUrl as it stands when the check returns.
                                mView.uploadComplete(mImageUrl);
                            }
                        });
            }

            @Override
            public void uploadError(String objectName) {

            }
        });

        view.setPresenter(this);
    }

    @Override
    public void chooseImage() {
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void takePhoto() {
        // A camera capture requests a square crop before it starts.
        mFileController.getChooseHelper().setLockSquare(true).startTakePhoto();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chooser receives the picked or captured image only through this call, so the host
        // screen must forward its activity results here.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void liveCheck() {
        // Always sends is_party as false, together with the current account's user id.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("is_party", false)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .check(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveCheckModule liveCheckModule) {
                        // Only a non-null result with ret 0 reaches the view. Any other ret shows
                        // the server message as a long toast when that message is not empty.
                        if (liveCheckModule != null && liveCheckModule.getRet() == 0) {
                            mView.checkLive(liveCheckModule);
                        } else if (liveCheckModule.getRet() != 0 &&
                                !liveCheckModule.getMsg().isEmpty()) {
                            ContextHelper.showToast(liveCheckModule.getMsg(), Toast.LENGTH_LONG);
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
    public void updateCover(String imageUrl) {
        // Sends the given URL as the cover for the current account's user id.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("cover", imageUrl)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveCover(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule liveCheckModule) {
                        // A successful save produces no callback. Only a failing ret with a
                        // non-empty message is shown, as a long toast.
                        if (liveCheckModule.getRet() != 0 &&
                                !liveCheckModule.getMsg().isEmpty()) {
                            ContextHelper.showToast(liveCheckModule.getMsg(), Toast.LENGTH_LONG);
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
    public void initPushPrep(LiveShareEnum liveShareEnum) {
        // The share choice is not read; this goes straight to starting the push.
        startToPush();
    }

    /**
     * The preview is released first, and only then is the view told to start pushing.
     */
    private void startToPush() {
        previewRelease();
        mView.startPush();
    }

    @Override
    public void initPreviewConfig(Context context) {

    }
    private void previewRelease() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Registration is needed before the two @Subscribe handlers below can receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread so the view can react directly when the beauty panel is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyDismiss(BeautyDismissEvent event) {
        mView.onBeautyDismiss();
    }


    /**
     * Runs on the main thread and only tells the view to refresh; the event's contents are not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(UpdateCertificationEvent event) {
        mView.updateCertification();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Stops event delivery first, then releases the preview as the owner is destroyed.
        EventBus.getDefault().unregister(this);
        previewRelease();
    }
}
