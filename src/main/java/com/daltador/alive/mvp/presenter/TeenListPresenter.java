/*
 * Pages through a list from the teen API for the current account. getList chooses a page number
 * from the load type, posts it with a fixed type of 1 and the user id, and gives the reply and
 * load type to the view on the main thread. setAccount swaps the account, and the next request
 * uses the new one. Subscriptions live in a CompositeDisposable that is made on ON_CREATE and
 * cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TeenListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.TeenListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TeenListPresenter implements TeenListContract.Presenter {
    private TeenListContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Last page requested. It starts at 0 and is only changed by getList and its error rollback.
     */
    private int mPageIndex;


    public TeenListPresenter(TeenListContract.View view, IHPAccount mAccount) {
        this.mView = view;
        this.mAccount = mAccount;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Does not reload anything; the new account's user id is first sent on the next getList.
     */
    @Override
    public void setAccount(IHPAccount account) {
        this.mAccount = account;
    }

    @Override
    public void getList(LoadType type) {
        // TYPE_NONE and TYPE_REFRESH restart at page 1, and any other type advances, e.g. pages 1,
        // 2, 3. A failed load-more steps the index back, so the same page is requested again.
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH)
            mPageIndex = 1;
        else
            mPageIndex++;
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("type", 1)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.TeenApi.class)
                .list(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeenListModule>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TeenListModule module) {
                        mView.bindList(module, type);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // There is no lower bound here. A load-more made before any refresh moves
                        // the index from 0 to 1. If it fails, the index drops back to 0, and the
                        // next load-more asks for page 1 again.
                        if (type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH)
                            mPageIndex--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
