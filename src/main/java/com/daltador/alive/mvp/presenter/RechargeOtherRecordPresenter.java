/*
 * Loads a paged list of the user's other recharge records and binds each page to the view. Paging
 * is shared across calls: a refresh or initial load resets the page to 1, and other loads advance
 * it and step back on failure. On failure the view gets no callback. The composite is created in
 * subscribe on ON_CREATE, so getList must run after it.
 */
package com.daltador.alive.mvp.presenter;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOtherRecordsModule;
import com.daltador.alive.mvp.contract.RechargeOtherRecordContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class RechargeOtherRecordPresenter implements RechargeOtherRecordContract.Presenter{

    /**
     * Last page asked for; 0 before the first load.
     */
    private int mPageIndex;

    /**
     * Null until subscribe runs.
     */
    private CompositeDisposable mCompositeDisposable;
    private RechargeOtherRecordContract.View mView;

    public RechargeOtherRecordPresenter(RechargeOtherRecordContract.View mView) {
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
        mCompositeDisposable.clear();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getList(final LoadType loadType, String userAccount) {
        // A refresh gives page 1; two following load-more calls give 2 and 3.
        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
            mPageIndex++;
        } else {
            mPageIndex = 1;
        }

        RequestBody body = new RequestBodyBuilder()
                .put("pageindex",mPageIndex)
                .put("uid",userAccount)
                .build();

        // The request runs on the io scheduler and the view is bound on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).ordersRoleOtherList(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOtherRecordsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserOtherRecordsModule userOrderModule) {
                        mView.bindList(userOrderModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more steps the page back, so the same page is asked
                        // for next time. The view is not notified.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
