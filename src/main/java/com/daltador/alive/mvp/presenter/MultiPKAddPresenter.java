/*
 * Starts a multi-party PK round and lets the current user leave a link, each as a Retrofit request
 * built from the signed-in account's user id. Both calls run on the io scheduler and report back
 * on the main thread. Their subscriptions go into one CompositeDisposable that ON_DESTROY clears,
 * so a reply arriving after destruction never reaches the view. The view only hears of a request
 * when HttpStatusHelp accepts the response.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.MultiPKAddContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MultiPKAddPresenter implements MultiPKAddContract.Presenter {

    private MultiPKAddContract.View mView;
    /**
     * Holds every in-flight request of this presenter. clear() disposes them but leaves the
     * container usable, so requests started later are still tracked.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * The presenter registers itself with the view on construction, before any lifecycle event, so
     * the view can call startPVP or cancelLink straight away.
     */
    public MultiPKAddPresenter(MultiPKAddContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void startPVP() {
        // The user id is read from HPAccountManager at the moment of the call, so it follows
        // whichever account is signed in then.
        RequestBody requestBody = new RequestBodyBuilder().
                put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).
                build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKBegin(requestBody).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A response that fails HttpStatusHelp's check, or a transport error,
                        // leaves the view untouched; bindStartPVP is the only callback this
                        // request can produce.
                        if (HttpStatusHelp.isSuccess(emptyModule))
                            mView.bindStartPVP();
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
    public void cancelLink() {
        // Both uid and to_uid are filled from the signed-in account's own user id.
        RequestBody requestBody = new RequestBodyBuilder().
                put("uid", HPAccountManager.getHPAccount().getProfile().getUserID()).
                put("to_uid", HPAccountManager.getHPAccount().getProfile().getUserID()).
                build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKUserExit(requestBody).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // As with startPVP, only a response accepted by HttpStatusHelp reaches
                            // the view; any other outcome produces no callback.
                            mView.bindCancelLink();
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
