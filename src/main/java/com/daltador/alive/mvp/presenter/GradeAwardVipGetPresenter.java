/*
 * Claims a grade reward for the logged-in account by reward id and tells the view only when the
 * server reports success. The account is read at each request, so the user id sent is the current
 * one. Requests are tracked in a composite that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.GradeAwardVipGetContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GradeAwardVipGetPresenter implements GradeAwardVipGetContract.Presenter {
    private GradeAwardVipGetContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Supplies the user id when each request is built.
     */
    private IHPAccount mAccount;

    public GradeAwardVipGetPresenter(GradeAwardVipGetContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancels a claim still in flight, so bindAdd is not called after destroy.
        mCompositeDisposable.clear();
    }

    @Override
    public void awardAdd(int rewardId) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("reward_id", rewardId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .awardAdd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mView.bindAdd();
                        }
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
