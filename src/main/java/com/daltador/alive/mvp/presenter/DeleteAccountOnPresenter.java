/*
 * Sends a request to cancel a pending account deletion and loads the user's own profile for the
 * screen. Both requests identify the user by the uid held in the HPChatContextHelper singleton,
 * not by an account object. cancelDelete always ends in either deleteSuccess or deleteError on the
 * view. getSelf passes the profile on only when the server status is a success. subscribe must run
 * before cancelDelete, because it creates the CompositeDisposable that the request is added to.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.contract.DeleteAccountOnContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DeleteAccountOnPresenter implements DeleteAccountOnContract.Presenter {

    private DeleteAccountOnContract.View mView;

    /**
     * Created in subscribe and cleared in unsubscribe; cancelDelete adds its request here.
     */
    private CompositeDisposable mCompositeDisposable;

    public DeleteAccountOnPresenter(DeleteAccountOnContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Disposes a pending cancel request so its result is not delivered after destroy.
        mCompositeDisposable.clear();
    }

    @Override
    public void cancelDelete() {

        // The uid is read from the singleton at call time, so the request targets whichever user
        // it holds at that moment.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPChatContextHelper.getInstance().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).cancelDelAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A response that fails isSuccess is reported as an error.
                        // deleteError is also called when the request itself errors.
                        if(HttpStatusHelp.isSuccess(emptyModule)){
                            mView.deleteSuccess();
                        } else {
                            mView.deleteError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.deleteError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    public void getSelf() {

        // Takes its uid from the same source as cancelDelete.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPChatContextHelper.getInstance().getUid())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // A non-success status or a failed request leaves the view without any
                        // callback.
                        if(HttpStatusHelp.isSuccess(userSelfModule)){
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
