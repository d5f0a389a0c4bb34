/*
 * Loads the team list for one account. getTeams posts the account's user id to the user API's
 * teamList on an IO thread and passes each reply, with the caller's load type, to the view on the
 * main thread. The subscription is kept in a CompositeDisposable that is created on ON_CREATE and
 * cleared on ON_DESTROY, so subscribe must run before getTeams. Errors produce no callback.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeamListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.TeamsContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TeamsPresenter implements TeamsContract.Presenter {

    private TeamsContract.View mView;
    /**
     * Supplies the user id for every request. It is fixed at construction.
     */
    private IHPAccount mAccount;
    private int mPageIndex;
    private CompositeDisposable mDisposable;

    public TeamsPresenter(TeamsContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // The disposable container is created here, not in the constructor, so getTeams before
        // ON_CREATE would fail when adding the subscription.
        mDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mDisposable.clear();
    }

    /**
     * No page index is sent, so every load type sends the same request. type only goes back to
     * dealTeams, which decides how to apply the reply.
     */
    @Override
    public void getTeams(LoadType type) {
        RequestBody page = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .teamList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeamListModule teamListModule) {
                        // The reply reaches the view without a status check.
                        mView.dealTeams(teamListModule, type);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
