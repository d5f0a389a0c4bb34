/*
 * Presents a room's editable settings from a module passed in, and runs the flow that replaces the
 * room cover. After an image is chosen or taken, ControllerAliyunFiles uploads it. The uploaded
 * URL is then run through CheckContentHelper, and only a passing image reaches the view through
 * roomUpdateSuccess. Between ON_CREATE and ON_DESTROY the presenter is registered on EventBus and
 * forwards UpdateRoomEditEvent to the view. editSave sends the module's fields back and broadcasts
 * UpdateRoomInfoEvent on success. The host must pass its activity results to onActivityResult, or
 * chosen images never reach the upload controller.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.UpdateRoomEditEvent;
import com.daltador.alive.entities.event.UpdateRoomInfoEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomEditContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

public class RoomEditPresenter implements RoomEditContract.Presenter {

    private RoomEditContract.View mView;

    private RoomInfoModule mModule;

    private CompositeDisposable mCompositeDisposable;

    private IHPAccount mAccount;

    private ControllerAliyunFiles mFileController;

    /**
     * URL of the latest uploaded cover. It is cleared when a new file is chosen and when the
     * content check rejects the image.
     */
    private String mImageUrl;


    public RoomEditPresenter(RoomEditContract.View view,
                             ControllerAliyunFiles.Config uploadConfig,
                             IHPAccount account,
                             BaseModule baseModule) {
        mView = view;
        mAccount = account;
        // A null module leaves mModule unset, which makes editSave return without sending. A
        // non-null one is cast, so it must be a RoomInfoModule.
        if (baseModule != null) {
            mModule = (RoomInfoModule) baseModule;
        }
        mCompositeDisposable = new CompositeDisposable();

        mFileController = new ControllerAliyunFiles(uploadConfig, new ControllerAliyunFiles.IChooseUploadListener() {

            @Override
            public void chooseSuccess(File selectFile, String objectName) {
                // Dropping the old URL keeps a previous cover from being reported for this new
                // choice. The progress indicator stays on until the upload fails or the check
                // finishes.
                mImageUrl = null;
                mView.progress(true);
            }

            @Override
            public void uploadProgress(String objectName, float progress) {

            }

            @Override
            public void uploadSuccess(String objectURL, String objectName, String realUrl) {
                // The realUrl argument, not objectURL, is what gets checked and later handed to
                // the view.
                mImageUrl = realUrl;

                JSONArray array = new JSONArray();
                array.put(mImageUrl);

                // The check sends a one-element JSON array with the user id under the "room_cover"
                // label. The view sees the URL only from onSuccess.
                CheckContentHelper.checkImage(array, mAccount.getProfile().getUserID(), "room_cover", new CheckContentHelper.ICheckImageListener() {

                    @Override
                    public void onSuccess() {
                        mView.progress(false);
                        mView.roomUpdateSuccess(mImageUrl);
                    }

                    @Override
                    public void onError(String error) {
                        // A rejected image is forgotten and only the progress indicator is hidden;
                        // the view gets no error callback.
                        mImageUrl = null;
                        mView.progress(false);
                    }

                });
            }

            @Override
            public void uploadError(String objectName) {
                // An upload failure just hides the indicator, and mImageUrl stays null from
                // chooseSuccess.
                mView.progress(false);
            }
        });

        mView.setPresenter(this);
    }

    /**
     * This is delivered only while the presenter is registered, between subscribe and unsubscribe.
     */
    @Subscribe
    public void onUpdateEdit(UpdateRoomEditEvent event) {
        mView.updateEdit(event);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // This pairs with the register in subscribe; once unregistered, no more edit events reach
        // the view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void editSave() {

        // With no module given at construction, there is nothing to save and no request is made.
        if (mModule == null) {
            return;
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("id", mModule.getInfo().getId())
                .put("bulletin", mModule.getInfo().getBulletin())
                .put("title", mModule.getInfo().getTitle())
                .put("cover", mModule.getInfo().getCover())
                .put("mic_type", mModule.getInfo().getMic_type())
                .put("dues", mModule.getInfo().getDues())
                .put("tag_id", mModule.getInfo().getUser_party_tag() == null ? 0 : mModule.getInfo().getUser_party_tag().getId())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            // On success only the EventBus event is posted; this presenter makes
                            // no direct view call. A failed status or error is silently ignored.
                            EventBus.getDefault().post(new UpdateRoomInfoEvent(baseModule.getInfo()));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The choose helper needs the picker or camera result to continue into chooseSuccess and
        // the upload.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void chooseImage() {
        // This starts the gallery flow; its result returns through onActivityResult.
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void takePhoto() {
        // Camera counterpart of chooseImage; it ends in the same upload and check path.
        mFileController.getChooseHelper().startTakePhoto();
    }
}
