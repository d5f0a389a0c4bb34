/*
 * Creates a party room with a title, a bulletin and a cover image. Picking or shooting an image
 * goes through ControllerAliyunFiles, whose listener uploads it and then runs the returned URL
 * through CheckContentHelper.checkImage; only a URL that passes the check becomes mImageUrl.
 * create posts uid, title, bulletin and cover, falling back to the profile avatar when no checked
 * image is set. On success it posts a RoomCreateEvent on the default EventBus before telling the
 * view. The host must forward onActivityResult here so the chooser receives the picked image.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomCreateModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.RoomCreateEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomCreateContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class RoomCreatePresenter implements RoomCreateContract.Presenter {

    private RoomCreateContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    private ControllerAliyunFiles mFileController;
    /**
     * Cover URL that has passed the content check; null until then, and reset on each new pick.
     */
    private String mImageUrl;
    /**
     * URL of the latest upload whose check is still running; check results for any other URL are
     * ignored.
     */
    private String mPendingImageUrl;

    public RoomCreatePresenter(RoomCreateContract.View mView, ControllerAliyunFiles.Config config, IHPAccount account) {
        this.mView = mView;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File file, String fileKey) {
                // Clearing both URLs on a new pick drops the previous cover and makes any check
                // still running for an older upload stale.
                mImageUrl = null;
                mPendingImageUrl = null;
                mView.progress(true);
            }

            @Override
            public void uploadProgress(String objectKey, float progress) {
            }

            @Override
            public void uploadError(String objectKey) {
                // Only the spinner stops here; mImageUrl is still null from chooseSuccess, so
                // create would fall back to the avatar.
                mView.progress(false);
            }

            @Override
            public void uploadSuccess(String path, String objectKey, String img_url) {
                // Kept as pending while the check runs and stored as the cover only once it passes,
                // so a rejected image is not kept as the cover.
                mPendingImageUrl = img_url;
                JSONArray imageChecks = new JSONArray();
                imageChecks.put(img_url);
                CheckContentHelper.checkImage(imageChecks, mAccount.getProfile().getUserID(), "room_cover", new CheckContentHelper.ICheckImageListener() {
                    @Override
                    public void onSuccess() {
                        // Ignores the result for a superseded image: if image A is still being
                        // checked when B is picked, the pending URL has become null and later B's
                        // URL, so A's result no longer matches and is dropped.
                        if (!TextUtils.equals(img_url, mPendingImageUrl)) {
                            return;
                        }
                        mImageUrl = img_url;
                        mView.progress(false);
                        mView.roomUpdateSuccess(mImageUrl);
                    }

                    @Override
                    public void onError(String error) {
                        if (!TextUtils.equals(img_url, mPendingImageUrl)) {
                            return;
                        }
                        // A rejected image leaves no cover, so create falls back to the avatar.
                        mImageUrl = null;
                        mView.progress(false);
                    }
                });

            }
        });
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }

    @Override
    public void create(String name, String des) {
        // The cover is the checked image when set, otherwise the avatar; TextUtils.isEmpty treats
        // both null and a zero-length string as unset.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .put("cover", TextUtils.isEmpty(this.mImageUrl) ? this.mAccount.getProfile().getAvatar() : this.mImageUrl)
                .put("title", name)
                .put("bulletin", des)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The spinner shown at subscription is hidden in doFinally after success,
                    // after error or on disposal.
                    if (!disposable.isDisposed()) {
                        mView.progress(true);
                    }
                })
                .doFinally(() -> {
                    mView.progress(false);
                })
                .subscribe(new Observer<RoomCreateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomCreateModule roomCreateModule) {
                        if (HttpStatusHelp.isSuccess(roomCreateModule)) {
                            // Other EventBus subscribers receive the created room info first, and
                            // the view then gets the same info.
                            EventBus.getDefault().post(new RoomCreateEvent(roomCreateModule.getInfo()));
                            mView.roomCreateSuccess(roomCreateModule.getInfo());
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
        // Hands the result to the chooser; a picked image then reaches chooseSuccess and the
        // upload through the listener built in the constructor.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void chooseImage() {
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void takePhoto() {
        mFileController.getChooseHelper().startTakePhoto();
    }
}
