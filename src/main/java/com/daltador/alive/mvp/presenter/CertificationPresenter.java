/*
 * Collects an identity certification: up to three document images picked and uploaded through
 * ControllerAliyunFiles, an SMS code with a 60-second resend countdown, and a final submission of
 * the form. A picked image is tied to the slot chosen in chooseImage through mMapPath, and its
 * uploaded URL is stored in mMapUrl, which send reads as image_1 to image_3. The view must pass
 * its activity results to onActivityResult so the picker's result reaches the file controller.
 * subscribe, bound to ON_CREATE, creates the composite that getCode adds to, so it has to run
 * before any code request.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.CertificationContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class CertificationPresenter implements CertificationContract.Presenter {

    private CertificationContract.View mView;
    private IHPAccount mAccount;
    /**
     * Certification type; send needs 4 - mType uploaded images and posts the value as "type".
     */
    private int mType;
    private CompositeDisposable mCompositeDisposable;
    private ControllerAliyunFiles mFileController;
    /**
     * Local file path to the image slot it was picked for; upload callbacks report only the path,
     * so this is how they find their slot.
     */
    private Map<String, Integer> mMapPath;
    /**
     * Image slot to uploaded URL; its size is the count of finished uploads that send checks.
     */
    private Map<Integer, String> mMapUrl;
    /**
     * Slot of the pick in progress, set by chooseImage before the picker opens and read when a
     * file comes back.
     */
    private int mCurrentIndex;
    /**
     * Countdown for the SMS code; null or disposed means a new code may be requested.
     */
    private Disposable mCodeDisposable;

    public CertificationPresenter(CertificationContract.View view, ControllerAliyunFiles.Config config, IHPAccount account, int type) {
        this.mView = view;
        this.mAccount = account;
        this.mType = type;
        this.mMapPath = new HashMap<>();
        this.mMapUrl = new HashMap<>();
        this.mFileController = new ControllerAliyunFiles(config, new ControllerAliyunFiles.IChooseUploadListener() {
            @Override
            public void chooseSuccess(File file, String localPath) {
                // Binds this path to the slot chosen before the picker opened, so later upload
                // callbacks for it land in the right slot.
                mMapPath.put(localPath, mCurrentIndex);
                mView.chooseImage(file.getPath(), mCurrentIndex);
            }

            @Override
            public void uploadSuccess(String url, String localPath, String resourceType) {
                // Storing by slot means a new upload into the same slot replaces the old URL
                // instead of adding one.
                mMapUrl.put(mMapPath.get(localPath), url);
                mView.uploadImage(url, mMapPath.get(localPath));
            }

            @Override
            public void uploadError(String localPath) {

            }

            @Override
            public void uploadProgress(String localPath, float progress) {
                // progress is a fraction; 0.256 becomes "25.6%", with a dot as separator whatever
                // the device locale.
                mView.uploadProgress(String.format(Locale.US, "%.1f%%", progress * 100), mMapPath.get(localPath));
            }
        });
        this.mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Created here rather than in the constructor, so getCode needs subscribe to have run
        // first, as it adds to this composite.
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getCode(int countryCode, String mobile) {
        // A second request while the countdown runs is ignored entirely; no SMS is sent.
        if (mCodeDisposable == null || mCodeDisposable.isDisposed()) {
            // interval emits 0, 1, 2 and so on one second apart, the first after one second, so
            // the view sees 60, 59 down to 1, then 0 on the 61st tick.
            mCodeDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (aLong >= 60) {
                            mView.updateCode(0L);
                            // Disposing and clearing the field makes canGetCode true and lets the
                            // next getCode start a fresh countdown.
                            mCodeDisposable.dispose();
                            mCodeDisposable = null;
                        } else {
                            mView.updateCode(60 - aLong);
                        }
                    }, throwable -> {
                    });

            // Joined to the composite so ON_DESTROY also stops the countdown.
            mCompositeDisposable.add(mCodeDisposable);

            // The countdown is already running before this SMS request is sent.
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("zone", countryCode)
                    .put("mobile", mobile)
                    .put("device_id", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext()))
                    .put("type", 1)
                    .put("is_send", true)
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();

            RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).send(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SmsSendModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SmsSendModule sendModule) {
                            mView.bindCode(sendModule);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public boolean canGetCode() {
        return mCodeDisposable == null || mCodeDisposable.isDisposed();
    }

    @Override
    public void chooseImage(int index) {
        mCurrentIndex = index;
        mFileController.getChooseHelper().startChooseImage();
    }

    @Override
    public void send(String name, String country, int countryCode, String mobile, String idCard, String code) {
        // Example: with mType 1 three uploads are needed, so two finished images still block
        // submission with a toast. Name, ID number, country and a positive country code are also
        // required; mobile and code are not checked here.
        if (mMapUrl.size() < (4 - mType) || TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(country) || countryCode <= 0) {
            ContextHelper.showToast(R.string.certification_not_complete, Toast.LENGTH_LONG);
            return;
        }

        if (mMapUrl.size() < (4 - mType)) {
            return;
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("name", name)
                .put("mobile", mobile)
                .put("image_1", mMapUrl.get(1))
                .put("image_2", mMapUrl.get(2))
                .put("image_3", mMapUrl.get(3))
                .put("idcard", idCard)
                .put("type", mType)
                .put("code", code)
                .put("zone", countryCode)
                .put("citizenship", country)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).certificationAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.bindSend(emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed call shows this toast; any reply that arrives is handed to
                        // the view as is.
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker started by chooseImage returns through the activity result, which is
        // passed to the file controller's choose helper here.
        mFileController.getChooseHelper().onActivityResult(requestCode, resultCode, data);
    }
}
