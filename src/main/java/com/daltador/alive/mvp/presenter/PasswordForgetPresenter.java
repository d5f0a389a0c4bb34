/*
 * Presenter for the forgotten-password flow. sendSms asks the SMS service for a code of type 7 for
 * a zone and mobile number. On success it starts a 60-second countdown shown by the view, and a
 * ret of 9 makes the view open a verification URL. checkSms first verifies the code, and only
 * after that passes does it send the new password to passwordFind and call the view's checkResult.
 * The countdown and the checkSms requests share one CompositeDisposable, which is cleared on
 * destroy.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.mvp.contract.PasswordForgetContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * @类名: PasswordForgetPresenter
 */
public class PasswordForgetPresenter implements PasswordForgetContract.Presenter {
    /**
     * Handle of the running countdown. It is null or disposed when no countdown is active, and
     * startObserver uses that to avoid starting a second one.
     */
    private Disposable mObserver;
    private PasswordForgetContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public PasswordForgetPresenter(PasswordForgetContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void sendSms(String mobile, int code, String ticket, String randStr) {
        // The body bundles the captcha ticket and random string the caller obtained with the
        // device id, so the server can check the request before sending a code.
        RequestBody body = new RequestBodyBuilder().put("zone", code)
                .put("mobile", mobile)
                .put("type", 7)
                .put("ticket", ticket)
                .put("randstr", randStr)
                .put("is_send", true)
                .put("device_id", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext()))
                .build();
        RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).send(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsSendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SmsSendModule smsSendModule) {
                        if (HttpStatusHelp.isSuccess(smsSendModule)) {
                            if (!TextUtils.isEmpty(smsSendModule.getCode())) {
                                // When the server returns a code in the response, it is shown as a
                                // long toast.
                                ContextHelper.showToast(String.valueOf(smsSendModule.getCode()), Toast.LENGTH_LONG);
                            }
                            // The countdown starts only after a successful send, so a failed send
                            // leaves the resend control as it was.
                            startObserver();
                        } else if (smsSendModule.getRet() == 9) {
                            // ret 9 means the server wants a further verification step. The view
                            // gets the URL from the response's other part.
                            mView.needVerification(smsSendModule.getOther().getUrl());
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
    public void checkSms(String mobile, int code, String smsCode,String password) {
        // Type 7 must match the type used in sendSms, because the code is checked against the same
        // zone, mobile and type.
        RequestBody body = new RequestBodyBuilder().put("zone", code).put("mobile", mobile)
                .put("code", smsCode).put("type", 7).put("is_send", true).build();
        RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).check(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The second request is built only inside a successful code check, so
                            // the password is never submitted with an unverified code.
                            RequestBody body1 = new RequestBodyBuilder().put("zone", code).put("mobile", mobile)
                                    .put("password", StringsHelper.generatePassRSA(password)).build();
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).passwordFind(body1)
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<EmptyModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(EmptyModule emptyModule) {
                                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                                // checkResult is reached only when both the code
                                                // check and the password change succeed. A failure
                                                // at either step calls nothing on the view.
                                                mView.checkResult();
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
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * interval emits 0, 1, 2, ... one per second, with the first value after one second. The view
     * receives 60 - l: 60, 59, down to 0 when l is 60. At that point the timer disposes itself and
     * resets the handle to null, so a later send can start a fresh countdown.
     */
    private void startObserver() {
        if (mObserver == null || mObserver.isDisposed()) {
            mObserver = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        mView.bindCode(60 - l);
                        if (l == 60) {
                            mObserver.dispose();
                            mObserver = null;
                        }
                    }, LogWriter::e);
            // Adding the timer to the composite stops it on destroy even before it reaches zero.
            mCompositeDisposable.add(mObserver);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Stops a running countdown and any pending code check or password request.
        mCompositeDisposable.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }
}
