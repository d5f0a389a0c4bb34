/*
 * Loads the paged room list for one tag that is fixed at construction. loadList restarts
 * mPageIndex at 1 for a refresh or first load and increments it otherwise. It then posts uid, tag
 * id and page to getChoiceList and brackets the request with the view's beginInit and endInit.
 * Results go to initList with the load type and failures go to loadError. Requests are tracked in
 * a CompositeDisposable that is cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomChoiceItemContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomChoiceItemPresenter implements RoomChoiceItemContract.Presenter {
    private RoomChoiceItemContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * Fixed for the presenter's life, so every page request carries this same tag_id.
     */
    private int mTagId;
    private int mPageIndex;

    public RoomChoiceItemPresenter(IHPAccount account, RoomChoiceItemContract.View view, int tagId) {
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = view;
        this.mTagId = tagId;
        this.mView.setPresenter(this);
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
    public void loadList(final LoadType loadType) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .put("tag_id", this.mTagId);
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            this.mPageIndex = 1;
        } else {
            this.mPageIndex++;
        }
        // pageindex is added only after the counter update, so the request carries the new page,
        // for example 2 on the first load-more after a refresh.
        RequestBody requestBody = builder.put("pageindex", this.mPageIndex).build();
        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getChoiceList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // beginInit runs when the request is subscribed, before any result arrives,
                    // and is skipped if that subscription is already disposed.
                    if (!disposable.isDisposed()) {
                        this.mView.beginInit();
                    }
                })
                .doFinally(() -> this.mView.endInit())
                .subscribe(new Observer<RoomListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomListModule roomListModule) {
                        mView.initList(roomListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
