/*
 * Asks the server to start PK matching for the user in mUid and tells the view when the request is
 * accepted. match() sends only uid to pkMatch on the IO scheduler, handles the reply on the main
 * thread, and keeps the subscription in mCompositeDisposable so ON_DESTROY disposes it before it
 * can reach a destroyed view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.contract.LivePKMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LivePKMainPresenter implements LivePKMainContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private LivePKMainContract.View mView;
    private String mUid;

    /**
     * Registers itself on the view immediately; the annotated lifecycle methods run only when a
     * caller adds this object to a Lifecycle.
     */
    public LivePKMainPresenter(LivePKMainContract.View view, String uid) {
        this.mView = view;
        this.mUid = uid;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Disposes pending requests; the composite stays usable for later calls.
        this.mCompositeDisposable.clear();
    }

    @Override
    public void match() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mUid)
                .build();

        // A new API proxy is created on each call; the request runs on Schedulers.io() and its
        // result is observed on the main thread so matchSuccess can update the UI.
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkMatch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // matchSuccess fires only when the status check passes; error statuses and
                        // network failures produce no view callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.matchSuccess();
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
