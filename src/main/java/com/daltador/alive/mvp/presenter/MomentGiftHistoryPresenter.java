/*
 * Loads the gift history of one moment page by page, sending the page index and moment id to the
 * gift history endpoint and passing each response with its load type to the view. mPageIndex is
 * the only state shared between calls: a fresh or refresh load resets it to 1, any other type
 * advances it, and onError undoes an advance. Requests are tracked so that unsubscribe can cancel
 * them.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.MomentGiftHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MomentGiftHistoryPresenter implements MomentGiftHistoryContract.Presenter {
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    private MomentGiftHistoryContract.View mView;
    /**
     * Last page requested; it is 0 until the first getList, so a first load-more asks for page 1.
     */
    private int mPageIndex;

    public MomentGiftHistoryPresenter(MomentGiftHistoryContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear cancels pending page requests and leaves the container reusable.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(int moment_id, LoadType loadType) {
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            // For example, a refresh sets 1, and two load-mores then request pages 2 and 3.
            mPageIndex = 1;
        } else {
            // The page advances before the request. If the request fails, the index is rolled
            // back in onError, so the next load-more requests that page again.
            mPageIndex++;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("moment_id", moment_id)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.MomentApi.class)
                .giftHistory(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentGiftHistoryModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MomentGiftHistoryModule module) {
                        // The response is passed on without any status check, together with the
                        // original load type.
                        mView.dealList(module, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            // Reset loads are not rolled back, so the index stays at 1.
                            mPageIndex--;
                        }
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }


}
