/*
 * Drives the email verification step: verify asks the server to send a code to an email, and check
 * submits that email for verification. Both requests carry the type given at construction. A
 * successful send starts a once-per-second countdown that feeds the view's bindCode, and only one
 * countdown runs at a time. The requests and the countdown share one CompositeDisposable, so
 * unsubscribe on destroy stops them all. Failed replies and transport errors make no view call.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.LoginEmailVerifyContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class LoginEmailVerifyPresenter implements LoginEmailVerifyContract.Presenter {

    private LoginEmailVerifyContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Sent unchanged as the type field of both the send and the verify request.
     */
    private int mType;
    /**
     * The running countdown, or null once it has finished; startObserver reads it so a second
     * timer is not started.
     */
    private Disposable mObserver;

    public LoginEmailVerifyPresenter(LoginEmailVerifyContract.View view, int type) {
        mView = view;
        mType = type;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void verify(String email) {
        RequestBody body = new RequestBodyBuilder()
                .put("email", email)
                .put("type", mType)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.EmailApi.class)
                .send(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The countdown starts only after the server accepts the send; a
                            // failed send neither starts the timer nor calls verifyResult.
                            startObserver();
                            mView.verifyResult();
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

    // Counts the resend timer down from 60 seconds, once per second
    private void startObserver() {
        // A send while a countdown is still running leaves that countdown going rather than
        // restarting it at 60.
        if (mObserver == null || mObserver.isDisposed()) {
            Disposable observer = mObserver = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> mView.bindCode(60L))
                    .subscribe(i -> {
                                // interval emits 0, 1, 2 and so on, one second apart, so the shown
                                // value is 60 minus the tick: tick 0 shows 60, tick 10 shows 50,
                                // and tick 60 shows 0 about 61 seconds after the start.
                                mView.bindCode(60L - i);
                                if (i == 60L) {
                                    // Stops the timer once 0 has been shown and nulls the field,
                                    // which lets the next successful send start a fresh countdown.
                                    mObserver.dispose();
                                    mObserver = null;
                                }
                            }, LogWriter::e
                    );
            // Adding the timer to the shared container lets unsubscribe stop it together with any
            // pending request.
            mCompositeDisposable.add(observer);
        }

    }

    @Override
    public void check(String email) {
        RequestBody body = new RequestBodyBuilder()
                .put("email", email)
                .put("type", mType)
                .build();
        // check posts to the verify endpoint, while verify posts to send; only a success status
        // calls checkResult.
        RetrofitNetwork.retrofitAPI.create(API.EmailApi.class)
                .verify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.checkResult();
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
}
