/*
 * Loads the user's paged order history from the server, one page per call. Each result or failure
 * goes to the view's bindList along with the load type that asked for it. subscribe must run
 * before getList, because each request's disposable is added to the container it creates.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrderRoleModule;
import com.daltador.alive.mvp.contract.RechargeVipHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RechargeVipHistoryPresenter implements RechargeVipHistoryContract.Presenter {


    private RechargeVipHistoryContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Page last requested, counting from 1.
     */
    private int mPageIndex;

    public RechargeVipHistoryPresenter(RechargeVipHistoryContract.View view) {
        mView = view;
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
        // Disposes requests still in flight so their results do not reach the destroyed view.
        mCompositeDisposable.clear();
    }

    /**
     * TYPE_NONE and TYPE_REFRESH restart at page 1; any other load type requests the next page.
     */
    @Override
    public void getList(LoadType loadType, String uid) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            // The page index is incremented before the request and rolled back on error, so
            // a failed load-more retries that page on the next attempt.
            mPageIndex++;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .ordersRoleList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrderRoleModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserOrderRoleModule userOrderRoleModule) {
                        // The response is forwarded whatever its status, and the view handles it.
                        mView.bindList(userOrderRoleModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more requests moved the page forward, so only they step back.
                        // A failed refresh stays on page 1.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                        // null tells the view this load failed.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
