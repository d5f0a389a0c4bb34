package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.InviteChildInfoContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for one invitee's details: pages through distributionChildInfo for the invitee fixed
 * at construction.
 */
public class InviteChildInfoPresenter implements InviteChildInfoContract.Presenter {

    private InviteChildInfoContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private int mChildUid;
    private int mPageIndex;

    public InviteChildInfoPresenter(InviteChildInfoContract.View view, IHPAccount account, int childUid) {
        mView = view;
        mAccount = account;
        mChildUid = childUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * TYPE_REFRESH and TYPE_NONE restart at page 1; other types ask for the next page.
     */
    @Override
    public void getList(LoadType type) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", mChildUid)
                .put("pageindex", mPageIndex)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .distributionChildInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DistributionChildInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(DistributionChildInfoModule module) {
                        mView.dealList(module, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dealList(null, type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
