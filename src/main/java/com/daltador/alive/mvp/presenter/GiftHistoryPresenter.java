/*
 * Loads the user's gift trade history in pages for the view. The account must be given through
 * setAccount, and subscribe must have run on ON_CREATE, before getList is called. getList reads
 * the user ID from that account and registers its request in the CompositeDisposable made there.
 * It sets the page from the load type, posts it, and calls bindList with the reply. On error it
 * first gives back a failed load-more page, then calls bindList with null.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.GiftHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GiftHistoryPresenter implements GiftHistoryContract.Presenter {


    private GiftHistoryContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Null until setAccount is called.
     */
    private IHPAccount mAccount;
    /**
     * Page of the last request, counted from 1.
     */
    private int mPageIndex;

    public GiftHistoryPresenter(GiftHistoryContract.View view) {
        mView = view;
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
        // Cancels pending loads; bindList is not called for them.
        mCompositeDisposable.clear();
    }

    @Override
    public void setAccount(IHPAccount account) {
        mAccount = account;
    }

    @Override
    public void getList(LoadType loadType) {
        // Example: none or refresh sets page 1, and a load-more after that asks for 2; if that
        // load fails, onError puts the counter back to 1.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            ++mPageIndex;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .tradeGiftList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserGiftModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserGiftModule userGiftModule) {
                        mView.bindList(userGiftModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back so the next load asks for it again.
                        if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                            --mPageIndex;
                        }
                        // A failure reaches the view as a null module with the same load type, so
                        // bindList has to accept null.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
