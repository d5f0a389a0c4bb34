/*
 * Cancels PK random matching for the user in mUid and tells the view once the server confirms.
 * matchCancel() posts uid to pkMatchCancel off the main thread, handles the reply on it, and
 * tracks the subscription in mCompositeDisposable, which ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.contract.LivePKRandomContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LivePKRandomPresenter implements LivePKRandomContract.Presenter {

    /**
     * Collects every request subscription so unsubscribe can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable;
    private LivePKRandomContract.View mView;
    private String mUid;

    /**
     * Sets itself as the view's presenter right away; the lifecycle annotations apply only after a
     * caller registers this object with a Lifecycle.
     */
    public LivePKRandomPresenter(LivePKRandomContract.View view, String uid) {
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
     * The body carries only uid; no local state is read or changed here.
     */
    @Override
    public void matchCancel() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkMatchCancel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable here, before any data arrives, lets a destroy
                        // during the request cancel it.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // matchCancelSuccess runs only for a response that passes the status
                        // check; failed statuses and network errors, which onError drops, leave
                        // the view without a callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.matchCancelSuccess();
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
