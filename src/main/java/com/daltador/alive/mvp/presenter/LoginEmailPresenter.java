/*
 * Checks whether an email is already registered and moves the login flow on to the matching panel.
 * checkRegister posts the email and records a tracking event on any reply. It then either asks the
 * view to start registration or posts a ChangePanelEvent on the EventBus to switch to the
 * email-password panel. Request subscriptions go into a CompositeDisposable that unsubscribe
 * clears on destroy.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.mvp.contract.LoginEmailContract;
import com.daltador.alive.ui.activities.ActivityLogin2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoginEmailPresenter implements LoginEmailContract.Presenter {

    private LoginEmailContract.View mView;

    private CompositeDisposable mCompositeDisposable;

    public LoginEmailPresenter(LoginEmailContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void checkRegister(String email, Bundle scoreBundle) {
        RequestBody body = new RequestBodyBuilder()
                .put("email", email)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .check(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Tracked for every reply, before the return code is read, whichever
                        // branch follows.
                        AdjustUtils.trackEvent(AdjustUtils.login_or_register);
                        // A zero return code means the email is not registered yet
                        if (emptyModule.getRet() == 0) {
                            // The caller's bundle is changed in place: the email is added under
                            // ScoreEmail only on this register branch, and the other branch passes
                            // the bundle on as it came.
                            scoreBundle.putString("ScoreEmail", email);
                            mView.needRegister(scoreBundle);
                        } else {
                            // Any non-zero code switches to the password panel, and it does so
                            // through EventBus rather than a direct view call.
                            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.EmailPassword, scoreBundle));
                        }
                    }

                    // A transport error runs neither branch and makes no view call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancels a pending check so neither needRegister nor the panel event fires after destroy.
        mCompositeDisposable.clear();
    }
}
