/*
 * Loads a paged list of the user's orders and binds each page to the view with the load type that
 * asked for it. The page counter is shared across calls: a refresh resets it, and any other load
 * advances it and rolls it back on failure. The composite is created in subscribe on ON_CREATE, so
 * getList must not run before that.
 */
package com.daltador.alive.mvp.presenter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrderModule;
import com.daltador.alive.mvp.contract.RechargeHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class RechargeHistoryPresenter implements RechargeHistoryContract.Presenter {

    /**
     * Last page requested. It starts at 0 and is set to 1 by a refresh or initial load.
     */
    private int mPageIndex;

    /**
     * Stays null until subscribe runs; onSubscribe in getList adds to it.
     */
    private CompositeDisposable mCompositeDisposable;
    private RechargeHistoryContract.View mView;

    public RechargeHistoryPresenter(RechargeHistoryContract.View mView) {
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
        // clear cancels pending page loads and leaves the composite usable.
        mCompositeDisposable.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getList(final LoadType loadType, String userAccount) {
        // A refresh or initial load restarts at page 1, and any other load type asks for the next
        // page. For example, a refresh gives 1, then two load-more calls give 2 and 3. The counter
        // moves before the request and steps back if a load-more fails, so that page is asked again.
        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
            mPageIndex++;
        } else {
            mPageIndex = 1;
        }

        // The uid is the account string passed by the caller, not taken from a stored account.
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex",mPageIndex)
                .put("uid",userAccount)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).ordersList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrderModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserOrderModule userOrderModule) {
                        // The load type is passed back so the view can tell whether to replace or
                        // append the list.
                        mView.bindList(userOrderModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                        // On failure the view receives null with the load type instead of data.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
