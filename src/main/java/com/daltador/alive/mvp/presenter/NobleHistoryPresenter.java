/*
 * Loads a paged list of noble purchase orders for one user and hands each page to the view. The
 * ON_CREATE callback must run before getList, because it creates the CompositeDisposable that each
 * request's subscription is added to. ON_DESTROY clears that container, which cancels any request
 * still running. mPageIndex is the only state kept between calls, and it holds the page last
 * requested.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrdersNobleListModule;
import com.daltador.alive.mvp.contract.NobleHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class NobleHistoryPresenter implements NobleHistoryContract.Presenter{

    private CompositeDisposable mCompositeDisposable;
    private NobleHistoryContract.View mView;
    /**
     * Page number of the latest request, starting at 1. It is advanced before a load-more and
     * stepped back if that load-more fails.
     */
    private int mPageIndex;

    public NobleHistoryPresenter(NobleHistoryContract.View view) {
        mView = view;
        view.setPresenter(this);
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

    @Override
    public void getList(final LoadType loadType, String uid) {
        // A first load or a refresh restarts at page 1, and any other load type asks for the next
        // page. For example, a refresh followed by two load-mores requests pages 1, 2 and 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        }else{
            mPageIndex++;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", uid)
                .build();
        // The call runs on the IO scheduler and its result is delivered on the main thread, so the
        // view callbacks can update the UI directly.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .nobleOrdersList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrdersNobleListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the container lets unsubscribe cancel this
                        // request if the screen is destroyed first.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserOrdersNobleListModule userOrderModule) {
                        mView.bindList(userOrderModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives back its page so the next load-more asks for it again.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            mPageIndex--;
                        }
                        // A null module tells the view the load failed, and loadType lets it
                        // choose whether to replace or append.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
