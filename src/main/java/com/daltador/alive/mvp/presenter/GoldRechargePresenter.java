/*
 * Loads the current user and sends credit exchange requests, handing each raw response to the view
 * without checking its status. The disposable container is created on ON_CREATE and cleared on
 * ON_DESTROY, so requests depend on subscribe having run first. A static helper adds an entry at
 * the head of the user's exchange list that holds the current balances.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.contract.GoldRechargeContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GoldRechargePresenter implements GoldRechargeContract.Presenter {
    private GoldRechargeContract.View mView;
    /**
     * Created in subscribe, not in the constructor; getSelf, exchangeAdd or unsubscribe before
     * subscribe would hit null.
     */
    private CompositeDisposable mCompositeDisposable;

    public GoldRechargePresenter(GoldRechargeContract.View view) {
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
        mCompositeDisposable.clear();
    }

    @Override
    public void exchangeAdd(long credits, String uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("credits", credits)
                .put("uid", uid)
                .put("type", 2)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .exchangeAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ExchangeAddModule exchangeAddModule) {
                        mView.bindExchange(exchangeAddModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Inserts at index 0 a new entry holding the user's current credits and gold, changing the
     * module in place. Calling it twice adds two entries; a null exchange list leaves the module
     * unchanged.
     */
    public static void parseExchange(UserSelfModule userSelfModule) {
        if (userSelfModule.getSelf().getExchange_list() != null) {
            UserSelfModule.SelfBean.ExchangeListBean storeBean = new UserSelfModule.SelfBean.ExchangeListBean();
            storeBean.setCredits(userSelfModule.getSelf().getCredits());
            storeBean.setGold(userSelfModule.getSelf().getGold());
            userSelfModule.getSelf().getExchange_list().add(0, storeBean);
        }
    }

    @Override
    public void getSelf(String uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        mView.bindSelf(userSelfModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
