/*
 * Sends a dice-game creation request for the signed-in user and tells the view when the server
 * accepts it. The constructor creates the disposable container, so requests work even before
 * subscribe, which does nothing. unsubscribe disposes any request still in flight.
 */
package com.daltador.alive.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.DiceGameListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DiceGameListPresenter implements DiceGameListContract.Presenter {
    private CompositeDisposable mCompositeDisposable;
    private DiceGameListContract.View mView;

    public DiceGameListPresenter(@NonNull DiceGameListContract.View view) {
        // Created here rather than in subscribe, so the container exists as soon as the view
        // receives the presenter.
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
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
    public void create(int level, int maxNumber, long diamond, int opening) {
        // The request body carries the global account's user id and the level, and is sent to the
        // medalAdd endpoint.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("level", level)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .medalAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The view hears back only on a success status. Failures and network
                        // errors produce no callback.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.onCreateSuccess();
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
