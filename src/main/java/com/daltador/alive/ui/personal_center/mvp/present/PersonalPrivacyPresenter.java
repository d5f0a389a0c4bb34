/*
 * Presenter that sends one setting, the is_city flag, for the signed-in account and hands the
 * server's reply to the view. The request's Disposable goes into a CompositeDisposable that is
 * created on ON_CREATE and cleared on ON_DESTROY. postSettingEdit must therefore not be called
 * before subscribe.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalPrivacyContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalPrivacyPresenter implements PersonalPrivacyContract.Presenter {

    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private PersonalPrivacyContract.View mView;

    public PersonalPrivacyPresenter(PersonalPrivacyContract.View view, IHPAccount IHPAccount) {
        mAccount = IHPAccount;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created on ON_CREATE, so onSubscribe in postSettingEdit depends on this having run
        // first.
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void postSettingEdit(boolean isCity) {
        // The boolean is put into the body under is_city, next to the account's uid.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("is_city", isCity)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSettingEdit(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule profileEditEntry) {
                        // The reply reaches the view whatever its status; the view decides whether
                        // the change took effect.
                        mView.bindSettingEdit(profileEditEntry);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failures are dropped, so the view gets no callback when the request fails.
                    @Override
                    public void onError(Throwable t) {
                    }
                });


    }
}
