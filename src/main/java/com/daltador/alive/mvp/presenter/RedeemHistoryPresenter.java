/*
 * Loads pages of the current user's exchange list and passes each page, with its load type, to the
 * view. getList works out the page number from the load type and sends it with the user id taken
 * from HPAccountManager. The response arrives on the main thread. subscribe (ON_CREATE) must run
 * before getList, because the composite it builds collects each request; unsubscribe (ON_DESTROY)
 * clears them.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RedeemHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RedeemHistoryPresenter implements RedeemHistoryContract.Presenter{

    private RedeemHistoryContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set by setAccount; getList reads the user id from HPAccountManager, not from this field.
     */
    private IHPAccount mAccount;
    /**
     * Page counter shared across calls. TYPE_NONE or TYPE_REFRESH reset it to 1; any other type
     * raises it by one before the request.
     */
    private int mPageIndex;

    public RedeemHistoryPresenter(final RedeemHistoryContract.View view) {
        mView = view;
        mView.setPresenter(this);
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

    @Override
    public void setAccount(IHPAccount account) {
        this.mAccount = account;
    }

    @Override
    public void getList(final LoadType type) {
        if(type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH){
            mPageIndex = 1;
        }else{
            ++mPageIndex;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .exchangeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExchangeListModule object) {
                        mView.bindList(object,type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page steps the counter back, so the next load asks for
                        // the same page again. For example, page 4 fails, the counter returns to
                        // 3, and the next load-more asks for 4. Reset loads need no rollback
                        // because they always restart at 1.
                        if(type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH){
                            --mPageIndex;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
