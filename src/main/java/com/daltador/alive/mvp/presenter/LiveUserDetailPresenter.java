/*
 * Loads the current account's last live settlement and passes it to the view. The constructor
 * links the presenter to the view, getSettle sends the user ID on an IO thread and delivers the
 * reply on the main thread, and each subscription goes into a shared CompositeDisposable that
 * unsubscribe clears when the owner is destroyed.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.LiveUserDetailContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveUserDetailPresenter implements LiveUserDetailContract.Presenter {
    private IHPAccount mAccount;
    private LiveUserDetailContract.View mView;
    /**
     * Holds the Disposable of every request started by getSettle, so all pending requests can be
     * cancelled together.
     */
    private CompositeDisposable mCompositeDisposable;

    public LiveUserDetailPresenter(LiveUserDetailContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        // Registering here gives the view its presenter before any lifecycle event or user action
        // can call it.
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear() cancels pending requests but, unlike dispose(), leaves the container able to
        // track later getSettle calls.
        this.mCompositeDisposable.clear();
    }

    @Override
    public void getSettle(String time) {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .liveSettleLast(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the request here lets ON_DESTROY cancel it before a reply
                        // reaches a destroyed view.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule liveSettleLastModule) {
                        // Replies failing the status check are dropped, so the view keeps its
                        // previous content; errors likewise never reach the view.
                        if (HttpStatusHelp.isSuccess(liveSettleLastModule)) {
                            mView.bindSettle(liveSettleLastModule);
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
