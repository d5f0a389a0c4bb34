/*
 * Fetches the rank tags for the current user and passes the reply to the view through initTag. The
 * view is expected to call loadTag; ON_CREATE does nothing here. Each request's Disposable is kept
 * in a composite that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RankContract;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class RankPresenter implements RankContract.Presenter {

    private RankContract.View mView;
    private IHPAccount mAccount;
    /**
     * Created with the presenter, so loadTag can add to it before any lifecycle event.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public RankPresenter(RankContract.View mView, IHPAccount account) {
        this.mView = mView;
        mAccount = account;
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadTag() {
        // The only parameter is the user id from the account profile.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankTag(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RankModule rankModule) {
                        // Runs on the main thread because of observeOn, so the view can build its
                        // tabs directly.
                        mView.initTag(rankModule);
                    }

                    // A failed load leaves the view without tags and without any error callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear stops pending requests but keeps the composite usable, so a later loadTag is still
        // tracked.
        mCompositeDisposable.clear();
    }
}
