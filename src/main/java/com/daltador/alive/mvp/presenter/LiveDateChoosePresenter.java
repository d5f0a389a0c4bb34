/*
 * Fetches the signed-in user's settlement date and hands it to the view. The constructor binds the
 * presenter to the view. getSettleDate runs the request on an IO thread and delivers the result on
 * the main thread. unsubscribe, tied to ON_DESTROY, cancels any request still pending.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.LiveDateChooseContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveDateChoosePresenter implements LiveDateChooseContract.Presenter {

    private LiveDateChooseContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public LiveDateChoosePresenter(LiveDateChooseContract.View view){
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Nothing to set up on ON_CREATE; requests start only from getSettleDate.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels a pending settle-date request so its callback does not reach a destroyed view.
        mCompositeDisposable.clear();
    }

    @Override
    public void getSettleDate() {
        // The uid comes from the signed-in account, so the account and its profile must be loaded
        // before this call.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule module) {
                        // The view is bound only on a success response. Other codes and errors
                        // leave it unchanged.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindSettleDate(module);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
