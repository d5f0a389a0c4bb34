/*
 * Fetches the signed-in user's own record for a privacy overview screen. It sends that user's id,
 * then passes the result to bindSelf on success; a failure status or a network error goes to the
 * view's onError. The request's subscription is held in a composite that the ON_DESTROY event
 * clears.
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
import com.daltador.alive.mvp.contract.PrivacyMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PrivacyMainPresenter implements PrivacyMainContract.Presenter {

    private PrivacyMainContract.View mView;
    /**
     * The account whose profile supplies the user id for each request, so it must hold a profile
     * when getSelf runs.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public PrivacyMainPresenter(PrivacyMainContract.View view, IHPAccount account){
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();

        // The presenter registers itself with the view while it is being built.
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear() cancels a getSelf request that is still pending, so no view callback arrives
        // after the screen is destroyed.
        mCompositeDisposable.clear();
    }

    @Override
    public void getSelf() {
        // The uid comes from the account's profile, so this always loads the account holder's own
        // data.
        RequestBody body = new RequestBodyBuilder().put("uid",mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // Both a failure status and a transport error go to the same onError
                        // callback, so the view cannot tell them apart.
                        if(HttpStatusHelp.isSuccess(userSelfModule)){
                            mView.bindSelf(userSelfModule);
                        }else{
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
}
