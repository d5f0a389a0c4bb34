/*
 * Loads the ranking tags for the current user and hands them to the view. The constructor binds
 * the presenter to its view. loadTag posts the user's id, runs on the IO scheduler and delivers on
 * the main thread. Its subscription joins a composite that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomRankContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomRankPresenter implements RoomRankContract.Presenter {

    private RoomRankContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public RoomRankPresenter(RoomRankContract.View view,IHPAccount account){
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
        mAccount = account;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear, unlike dispose, cancels pending requests but leaves the composite usable, so a
        // later loadTag is still tracked.
        mCompositeDisposable.clear();
    }

    @Override
    public void loadTag() {
        // The request body carries only the user's id.
        RequestBody body = new RequestBodyBuilder().put("uid",mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.RankApi.class).rankPartyTag(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RankModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(RankModule module) {
                // The response goes to the view unchanged, and an error produces no view call.
                mView.initTag(module);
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
