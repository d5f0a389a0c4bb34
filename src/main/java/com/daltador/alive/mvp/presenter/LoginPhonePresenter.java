/*
 * Checks whether a phone number is already registered and steers the login flow by the answer. The
 * zone code and mobile go to the user API's check endpoint on a new thread, and the result is
 * handled on the main thread. A ret of 0 asks the view to start registration. Any other ret posts
 * a ChangePanelEvent on the default EventBus, which LoginPresenter turns into a switch to the
 * phone-password panel, with the caller's args carried along.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.mvp.contract.LoginPhoneContract;
import com.daltador.alive.ui.activities.ActivityLogin2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoginPhonePresenter implements LoginPhoneContract.Presenter{
    private LoginPhoneContract.View mView;
    /**
     * Holds the check request's disposable so that unsubscribe can cancel it.
     */
    private CompositeDisposable mCompositeDisposable;

    public LoginPhonePresenter(LoginPhoneContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
    }

    @Override
    public void checkRegister(String mobile, int code, Bundle args) {
        RequestBody body = new RequestBodyBuilder()
                .put("zone", code)
                .put("mobile", mobile)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .check(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Without this add, clearing in unsubscribe would not reach the running
                        // check.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // ret 0 leads to needRegister, which receives the same args the caller
                        // passed in.
                        if (emptyModule.getRet() == 0) {
                            mView.needRegister(args);
                        } else {
                            // The panel switch goes through the EventBus rather than the view, so
                            // it reaches LoginPresenter.onChangePanel, and args arrive unchanged
                            // at the next panel.
                            EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.PhonePassword, args));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear cancels a pending check so that its onNext can no longer call the view.
        mCompositeDisposable.clear();
    }

}
