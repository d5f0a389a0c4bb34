/*
 * Backs a club membership screen. It holds the club the account has joined and its pending
 * application, both passed in at construction. It exposes them to the view and sends a quit
 * request for the joined club. ON_CREATE creates the disposable container that the quit request
 * registers with, and ON_DESTROY clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubJoinContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 俱乐部加入
 */
public class ClubJoinPresenter implements ClubJoinContract.Presenter{

    private IHPAccount mAccount;
    private ClubJoinContract.View mView;
    /**
     * The joined club. delClub reads its id, so it must not be null when delClub is called.
     */
    private UserSelfModule.SelfBean.FamilyBean mClub;
    /**
     * Returned unchanged by getApply. This presenter never changes it.
     */
    private UserSelfModule.SelfBean.FamilyBean mApply;
    private CompositeDisposable mDisposable;

    public ClubJoinPresenter(ClubJoinContract.View view, IHPAccount account, UserSelfModule.SelfBean.FamilyBean join, UserSelfModule.SelfBean.FamilyBean apply) {
        mAccount = account;
        mView = view;
        mClub = join;
        mApply = apply;
        view.setPresenter(this);

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mDisposable.clear();
    }

    @Override
    public void delClub() {
        // Sends the joined club's id and the user's id to the clubApply endpoint. The view
        // receives the response as is through dealDel.
        RequestBody body = new RequestBodyBuilder().put("family_id", mClub.getId())
                .put("uid", mAccount.getProfile().getUserID())
                .put("type", 2).build(); //type 2代表退出申请
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApply(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets unsubscribe cancel a quit request that
                        // is still running.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubAddModule emptyModule) {
                        mView.dealDel(emptyModule);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public UserSelfModule.SelfBean.FamilyBean getApply() {
        return mApply;
    }

    @Override
    public List<UserSelfModule.SelfBean.FamilyBean> getJoin() {
        // Builds a new one-element list on every call so the joined club can be shown by
        // list-based UI. If mClub is null, the list holds a single null entry.
        List<UserSelfModule.SelfBean.FamilyBean> oneList = new ArrayList<>();
        oneList.add(mClub);
        return oneList;
    }
}
