/*
 * Loads gift achievements and gift lists for the profile given by mUid, sending the account's user
 * id as "uid" and mUid as "to_uid". Each request runs on the io scheduler and delivers on the main
 * thread. Every request's disposable is kept in one CompositeDisposable that unsubscribe clears on
 * ON_DESTROY. getGiftList and getGiftDetail both pass their results to the same view bindList
 * method, tagged with the type they were asked for.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftAchieveModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.UserAchievementsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserAchievementsPresenter implements UserAchievementsContract.Presenter {

    private UserAchievementsContract.View mView;
    private String mUid;
    /**
     * Read on every request for the requesting user's id, so it and its profile must not be null
     * when a request starts.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public UserAchievementsPresenter(UserAchievementsContract.View view, IHPAccount account, String uid) {
        mView = view;
        mUid = uid;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear cancels in-flight requests, so no bindList runs after destroy, and the composite
        // can still take new disposables.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {
        // Sends only the two user ids, with no type or paging values.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .giftAchieveList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftAchieveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserGiftAchieveModule module) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGiftList(final int type) {
        // Requests only the first page, with at most 8 items; type is final so the callback can
        // tag the result with it.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .put("type", type)
                .put("pageindex", 1)
                .put("pagesize", 8)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .giftList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule module) {
                        mView.bindList(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getGiftDetail(final int type) {
        // Same ids and type as getGiftList but without paging values, sent to the detail endpoint.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mUid)
                .put("type", type)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .giftDetailList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule module) {
                        // Uses the same bindList as getGiftList, so the view tells the two results
                        // apart only by type.
                        mView.bindList(module, type);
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
