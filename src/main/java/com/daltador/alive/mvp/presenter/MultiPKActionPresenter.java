/*
 * Sends one request that removes a user, fixed at construction, from a multi-person PK, and tells
 * the view only when the server reports success. The request uses the current account from
 * HPAccountManager together with the stored target uid. Its subscription is tracked so that the
 * ON_DESTROY lifecycle event can cancel it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.MultiPKActionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 多人PK动作处理
 */
public class MultiPKActionPresenter implements MultiPKActionContract.Presenter {
    private MultiPKActionContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Target uid, sent as to_uid on every kickout request made by this presenter.
     */
    private int mToUid;

    /**
     * The constructor gives the view this presenter through setPresenter, so the view must be
     * non-null.
     */
    public MultiPKActionPresenter(MultiPKActionContract.View view, int toUid) {
        mView = view;
        mToUid = toUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancels a removal request that is still running when the lifecycle owner is destroyed.
        mCompositeDisposable.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    public void kickout() {
        // The acting uid is read from HPAccountManager at call time, not stored in the presenter.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", mToUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKUserRemove(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Only a successful status reaches bindKickout; failed statuses and
                        // network errors leave the view unchanged.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindKickout();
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
