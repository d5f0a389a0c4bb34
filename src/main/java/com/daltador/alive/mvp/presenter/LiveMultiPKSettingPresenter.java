/*
 * Sends live PK-related setting changes for the user in mUid to the server and loads that user's
 * profile for the view. Each public action builds a request body keyed by uid, runs the Retrofit
 * call on the IO scheduler, and delivers the result on the Android main thread. Every subscription
 * is stored in mCompositeDisposable, so unsubscribe cancels all requests still in flight. Only
 * getSelf reports back to the view; the two setting calls just run the response through
 * HttpStatusHelp.isSuccess.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.contract.LiveMultiPKSettingContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * PK 设置中心
 */
public class LiveMultiPKSettingPresenter implements LiveMultiPKSettingContract.Presenter {

    /**
     * Holds every in-flight request; clearing it disposes them so no callback reaches a destroyed
     * view.
     */
    private CompositeDisposable mCompositeDisposable;
    private LiveMultiPKSettingContract.View mView;
    private String mUid;

    /**
     * Registers itself on the view at once, so the view can call setting, settingConnect or
     * getSelf right after construction. The lifecycle annotations below fire only if a caller adds
     * this object as an observer to a Lifecycle; the constructor does not do so.
     */
    public LiveMultiPKSettingPresenter(LiveMultiPKSettingContract.View view, String uid) {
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
        // clear() disposes the pending requests but leaves the composite usable, so requests
        // started after ON_DESTROY are still tracked.
        this.mCompositeDisposable.clear();
    }

    /**
     * Sends the single flag is_live_mike_invite_auto together with uid to the user settings
     * endpoint, e.g. setting(true) posts uid and is_live_mike_invite_auto=true.
     */
    @Override
    public void setting(boolean auto) {

        // uid  is_live_mike_invite_auto

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("is_live_mike_invite_auto", auto)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSettingEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The result of the status check is not used, so the view gets no
                        // confirmation.
                        HttpStatusHelp.isSuccess(emptyModule);
                    }

                    // A network failure ends here, so the view keeps whatever state it showed
                    // before the call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * key names the field sent next to uid, so this one method edits any multi-PK setting the
     * caller names; settingConnect("k", false) posts uid and k=false to multiPKEdit.
     */
    @Override
    public void settingConnect(String key, boolean val) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put(key, val)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .multiPKEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        HttpStatusHelp.isSuccess(emptyModule);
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
    public void getSelf() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // bindSelf runs only for a response that passes the status check; failed
                        // responses and network errors leave the view untouched.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mView.bindSelf(userSelfModule);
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
