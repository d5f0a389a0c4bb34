/*
 * Loads the moment tag list for the current account and hands it to the view, and reports both
 * failed statuses and network errors through the view's onError. The account comes from the
 * constructor, or from HPAccountManager the first time loadTag finds it null. Each tag request's
 * subscription goes into a CompositeDisposable, which is cleared when the lifecycle owner is
 * destroyed.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.MomentListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 动态列表页面逻辑
 */
public class MomentListPresenter implements MomentListContract.Presenter {
    /**
     * View that receives the tags or the error; the constructor gives it this presenter through
     * setPresenter.
     */
    private MomentListContract.View mView;
    /**
     * May be null at construction; loadTag fills it from HPAccountManager and keeps that value for
     * later calls.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private Disposable mTimer;

    public MomentListPresenter(IHPAccount iHPAccount, MomentListContract.View view) {
        mAccount = iHPAccount;
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void loadNotice() {

    }

    @Override
    public void loadTag() {
        if(mAccount==null){
            mAccount=HPAccountManager.getHPAccount();
        }
        // With no account at all, loadTag returns without a request, and the view gets neither
        // tags nor an error.
        if (mAccount == null) {
            return;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class).tag(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MomentTagListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(MomentTagListModule momentTagListModule) {
                        // A response that arrives with a failed status is reported through the
                        // same onError as a network failure.
                        if (HttpStatusHelp.isSuccess(momentTagListModule)) {
                            mView.initTag(momentTagListModule.getList());
                        }else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancels a pending tag request when the owner is destroyed, so the view is not called
        // afterwards.
        mCompositeDisposable.clear();
    }
}
