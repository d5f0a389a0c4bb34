/*
 * Serves a user search screen with two requests, a keyword search and a recommended list, both
 * sent with the current account's uid and delivered to separate view callbacks on the main thread.
 * The disposable container is created in subscribe, so subscribe must run before either request;
 * unsubscribe clears it. Search history is not kept: getHistoryKey returns a new empty list on
 * each call.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.realm.SearchTagData;
import com.daltador.alive.mvp.contract.UserSearchContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class UserSearchPresenter implements UserSearchContract.Presenter {
    private UserSearchContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    private int mPageIndex;

    public UserSearchPresenter(UserSearchContract.View mView, IHPAccount mAccount) {
        this.mView = mView;
        this.mAccount = mAccount;
        mView.setPresenter(this);

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created here, not in the constructor, so a request made before subscribe would fail on a
        // null container.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels pending searches so results stop reaching the view; a later subscribe replaces
        // the container.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(String keywords) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("keyword",keywords)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSearch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSearchModule userSearchModule) {
                        // Passed on without a status check, so the view must handle an
                        // unsuccessful module.
                        mView.dealList(userSearchModule);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getRecommend() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("uid", mAccount.getProfile().getUserID())
                .put("type",1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userRecommendList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSearchModule userSearchModule) {
                        mView.dealRecommend(userSearchModule);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public List<SearchTagData> getHistoryKey() {
        // A new empty list on each call, so callers may change it without side effects.
        return new ArrayList<>();
    }
}
