/*
 * Sends a PK invitation from the user in mUid to another user and tells the view when the server
 * accepts it. invite() runs the request on the IO scheduler, returns to the main thread, and keeps
 * the subscription in mCompositeDisposable so ON_DESTROY cancels it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.contract.LivePKInviteToContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LivePKInviteToPresenter implements LivePKInviteToContract.Presenter {

    /**
     * Cleared on ON_DESTROY; clear() disposes the pending requests but still accepts new ones.
     */
    private CompositeDisposable mCompositeDisposable;
    private LivePKInviteToContract.View mView;
    private String mUid;

    /**
     * Hands itself to the view at once; the lifecycle annotations take effect only once a caller
     * adds this presenter to a Lifecycle.
     */
    public LivePKInviteToPresenter(LivePKInviteToContract.View view, String uid) {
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
        this.mCompositeDisposable.clear();
    }

    /**
     * Posts uid (the sender, from mUid) and invite_uid (the argument); e.g. invite("42") sends
     * invite_uid=42.
     */
    @Override
    public void invite(String uid) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mUid)
                .put("invite_uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkInvite(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // inviteSuccess runs only for a response passing the status check; a
                        // failed status or a network error, which onError drops, gives the view no
                        // callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.inviteSuccess();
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
