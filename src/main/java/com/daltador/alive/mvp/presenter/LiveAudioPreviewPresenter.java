/*
 * Drives a live-room preview screen for audio parties: the user picks or shoots a cover image,
 * mFileController uploads it, the uploaded URL goes through a content check, and only a URL that
 * passes is handed to the view. It also saves the chosen cover, asks the server whether the user
 * may go live, and loads party types from a preload endpoint. Each of these is an RxJava request
 * run on the io scheduler, with its reply handled on the main thread. Lifecycle annotations tie
 * EventBus registration to ON_CREATE and ON_DESTROY, so certification events reach the view only
 * between them. The host must forward onActivityResult, or picks and photos never complete.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.UpdateCertificationEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.LiveAudioPreviewContract;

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

public class LiveAudioPreviewPresenter implements LiveAudioPreviewContract.Presenter {
    private LiveAudioPreviewContract.View mView;
    private ControllerAliyunFiles mFileController;
    private IHPAccount mAccount;
    /**
     * CDN URL of the last uploaded cover. It is set when an upload succeeds and set back to null
     * when a new file is picked or the content check rejects the image.
     */
    private String mImageUrl;
    private boolean isStart;

    /**
     * Wires the file controller to a listener whose callbacks write mImageUrl and call the view,
     * then registers this presenter with the view.
     */
    public LiveAudioPreviewPresenter(LiveAudioPreviewContract.View view, ControllerAliyunFiles.Config config, IHPAccount account) {
        mAccount = account;
        mView = view;
        mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void uploadProgress(String url, float progress) {
            }

            @Override
            public void uploadError(String url) {

            }

            @Override
            public void chooseSuccess(File file, String uploadPath) {
                // Shows the local file as a preview at once. The previous upload URL is dropped
                // because it belonged to an older image.
                mView.chooseImage(file.getPath());
                mImageUrl = null;
            }

            @Override
            public void uploadSuccess(String url, String uploadPath, String cdnUrl) {
                // The URL is stored before the check so onSuccess can report it. The check
                // receives a one-element JSON array holding that URL, together with the user ID
                // and the "live_cover" tag.
                mImageUrl = cdnUrl;
                JSONArray list = new JSONArray();
                list.put(mImageUrl);
                CheckContentHelper.checkImage(list, mAccount.getProfile().getUserID(), "live_cover", new CheckContentHelper.ICheckImageListener() {
                    @Override
                    public void onError(String errorMsg) {
                        // A rejected image clears both the stored URL and the preview (an empty
                        // path), so a blocked cover is never reported as uploaded.
                        mImageUrl = null;
                        mView.chooseImage("");
                    }

                    @Override
                    public void onSuccess() {
                        mView.uploadComplete(mImageUrl);
                    }
                });
            }
        });
        view.setPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Without this forwarding the chooser never receives the picked or captured image, and
        // chooseSuccess never fires.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Runs on the main thread because it touches the view. It is delivered only while the
     * presenter is registered, between subscribe and unsubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(UpdateCertificationEvent event) {
        mView.updateCertification();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Paired with the unregister in unsubscribe, so registration lasts exactly from create to
        // destroy.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
    }

    @Override
    public void chooseImage() {
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void takePhoto() {
        // Camera shots are locked to a square crop; gallery picks made through chooseImage are
        // not.
        mFileController.getChooseHelper().setLockSquare(true).startTakePhoto();
    }

    @Override
    public void updateCover(String imgUrl) {
        // Sends the user ID and the cover URL. The reply carries no data, so a toast appears only
        // when ret is non-zero and the message is non-empty; onError does nothing.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("cover", imgUrl)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveCover(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                if (emptyModule.getRet() != 0 && !emptyModule.getMsg().isEmpty()) {
                    ContextHelper.showToast(emptyModule.getMsg(), Toast.LENGTH_LONG);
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
    public void liveCheck() {
        // Sends is_party as true. A reply with ret 0 passes the whole module to the view;
        // otherwise the server message is shown as a long toast if it is non-empty.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("is_party", true)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).check(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveCheckModule>() {
                    @Override
                    public void onNext(LiveCheckModule liveCheckModule) {
                        if (liveCheckModule != null && liveCheckModule.getRet() == 0) {
                            mView.checkLive(liveCheckModule);
                        } else if (liveCheckModule.getRet() != 0 && !liveCheckModule.getMsg().isEmpty()) {
                            ContextHelper.showToast(liveCheckModule.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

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
    public void livePartyType() {
        RequestBody body = new RequestBodyBuilder().build();
        // Uses the preload Retrofit instance rather than the main API one, with an empty body. The
        // view is updated only when HttpStatusHelp reports success and the party-type list is
        // non-null and non-empty, so an empty reply leaves the view's current types in place.
        RetrofitNetwork.retrofitPreload.create(API.PreloadApi.class).preload(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PreloadModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PreloadModule preloadModule) {
                if (HttpStatusHelp.isSuccess(preloadModule) && preloadModule.getLive_party_type() != null && !preloadModule.getLive_party_type().isEmpty()) {
                    mView.uploadPartyType(preloadModule.getLive_party_type());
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

    /**
     * Without this call the presenter would stay registered with EventBus after the screen is
     * destroyed, along with the view it references.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
