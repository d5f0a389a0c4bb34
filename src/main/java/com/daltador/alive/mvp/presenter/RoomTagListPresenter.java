/*
 * Loads the user's party tag list and hands it to its view together with the LoadType the caller
 * passed. getList posts the user ID on an IO thread and calls bindList or onError on the main
 * thread. Each request's Disposable is tracked so that unsubscribe, run on ON_DESTROY, can cancel
 * it. The request body carries no page number, so every LoadType sends the same request and only
 * changes what is passed to bindList.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomTagListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomTagListPresenter implements RoomTagListContract.Presenter {

    private RoomTagListContract.View mView;
    private IHPAccount mAccount;
    /**
     * Holds the Disposable of each getList request until unsubscribe clears it.
     */
    private CompositeDisposable mCompositeDisposable;

    public RoomTagListPresenter(RoomTagListContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void addTag(int tagId) {

    }

    /**
     * The loadType is captured by the observer and returned unchanged to bindList; the presenter
     * keeps no paging state of its own.
     */
    @Override
    public void getList(LoadType loadType) {

        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyTagList(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TagModule tagModule) {
                        mView.bindList(tagModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets onError, with neither the LoadType nor the
                        // exception.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
