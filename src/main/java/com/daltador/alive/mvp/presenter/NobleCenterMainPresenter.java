/*
 * Fetches the noble list of the signed-in account and hands it to the view. The request runs on
 * the io scheduler and reports back on the main thread. It is tracked in a CompositeDisposable
 * that ON_DESTROY clears, so no reply reaches a destroyed view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.NobleCenterMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class NobleCenterMainPresenter implements NobleCenterMainContract.Presenter {

    private NobleCenterMainContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Supplies the user id for each request; the profile is read when getSelfList runs, not when
     * the presenter is built.
     */
    private IHPAccount mAccount;

    public NobleCenterMainPresenter(NobleCenterMainContract.View view, IHPAccount account) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mAccount = account;
        // Registers with the view on construction, so the view may call getSelfList before any
        // lifecycle event.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getSelfList() {
        RequestBody requestBody = new RequestBodyBuilder().
                put("uid",mAccount.getProfile().getUserID()).
                build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).nobleList(requestBody).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserNobleListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserNobleListModule userNobleListModule) {
                        // A reply that fails HttpStatusHelp's check leaves the view untouched,
                        // while a transport error goes to bindError, so the two kinds of failure
                        // reach the view differently.
                        if (HttpStatusHelp.isSuccess(userNobleListModule))
                            mView.bindSelfList(userNobleListModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.bindError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
